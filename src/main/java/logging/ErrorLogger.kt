package logging

import timber.log.Timber

/**
 * Writes caught errors to the log (Timber).
 */
object ErrorLogger {
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}

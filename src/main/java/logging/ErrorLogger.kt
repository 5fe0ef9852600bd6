package logging

import timber.log.Timber

/**
 * The app's log: errors and debug messages go to Timber (whatever trees the app plants).
 */
object ErrorLogger {
    fun log(error: Throwable) = Timber.e(error)

    fun e(error: Throwable) = Timber.e(error)

    fun logError(error: Throwable) = Timber.e(error)

    fun error(message: String) = Timber.e(message)

    fun d(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)
}

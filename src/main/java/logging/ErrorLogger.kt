package logging

import android.util.Log

/**
 * The app's error and debug log, called statically from everywhere; every line goes to [logger].
 */
object ErrorLogger {
    @JvmField
    val logger: Logger = AndroidLogger()

    @JvmStatic
    fun log(throwable: Throwable) = logger.e(throwable, throwable.message.orEmpty())

    @JvmStatic
    fun log(message: String) = logger.e(null, message)

    @JvmStatic
    fun e(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun report(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun error(message: String) = log(message)

    @JvmStatic
    fun d(message: String) = logger.d(null, message)

    @JvmStatic
    fun debug(message: String) = d(message)
}

/**
 * Where the log lines go.
 */
interface Logger {
    fun d(throwable: Throwable?, message: String)
    fun e(throwable: Throwable?, message: String)

    /** Static entry points for callers that name the interface, written to [ErrorLogger]. */
    companion object {
        fun error(message: String) = ErrorLogger.error(message)

        fun error(throwable: Throwable) = ErrorLogger.log(throwable)
    }
}

/**
 * Writes the lines to Android's log.
 */
class AndroidLogger(private val tag: String = "ErrorLogger") : Logger {
    override fun d(throwable: Throwable?, message: String) {
        Log.d(tag, message, throwable)
    }

    override fun e(throwable: Throwable?, message: String) {
        Log.e(tag, message, throwable)
    }
}

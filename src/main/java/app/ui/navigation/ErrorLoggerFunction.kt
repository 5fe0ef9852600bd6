/*
 * Wraps ErrorLogger.e as a function value, with one shared instance.
 */
package app.ui.navigation

import app.ui.ErrorLogger

class ErrorLoggerFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = ErrorLogger.e(throwable)

    companion object {
        val Instance = ErrorLoggerFunction()
    }
}

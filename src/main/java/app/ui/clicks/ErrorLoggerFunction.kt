/*
 * Function object that passes any Throwable it receives to ErrorLogger.e.
 */
package app.ui.clicks

import logging.ErrorLogger

object ErrorLoggerFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorLogger.e(p1)
    }
}

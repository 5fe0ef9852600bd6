/*
 * Singleton function that passes every Throwable it receives to ErrorLogger.log.
 */
package app.ui.navigation

import logging.ErrorLogger

object ErrorLogHandler : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}

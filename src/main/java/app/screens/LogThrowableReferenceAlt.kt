/*
 * Passes each received Throwable to ErrorLogger.e, behaving exactly as LogThrowableReference does.
 */
package app.screens

import logging.ErrorLogger

object LogThrowableReferenceAlt : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        ErrorLogger.e(throwable)
    }
}

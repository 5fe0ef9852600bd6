/*
 * Forwards each Throwable it receives to ErrorLogger.e and can be passed wherever a (Throwable) ->
 * Unit callback is expected.
 */
package app.screens

import logging.ErrorLogger

object LogThrowableReference : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        ErrorLogger.e(throwable)
    }
}

/*
 * Wraps one Throwable so that handle() passes it to ErrorLogger.logError.
 */
package app.sidebar

import logging.ErrorLogger

internal class PrepareFeaturesErrorHandler(
    private val error: Throwable
) {
    fun handle() {
        ErrorLogger.logError(error)
    }
}

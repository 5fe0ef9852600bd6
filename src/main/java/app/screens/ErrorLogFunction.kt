/*
 * Error handler that passes each throwable it receives to ErrorLogger.e.
 */
package app.screens

import logging.ErrorLogger

/**
 * Обработчики ошибок
 */

internal object ErrorLogFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorLogger.e(p1)
    }
}

/*
 * A function object that forwards each Throwable it receives to ErrorLogger.e.
 */
package app.auth.ui

import logging.ErrorLogger

object ErrorLogReference : (Throwable) -> Unit by ErrorLogger::e

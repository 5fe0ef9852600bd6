/*
 * Exposes ErrorLogger.e as a function object that takes a Throwable.
 */
package app.auth.ui

import logging.ErrorLogger

object ErrorLogFunction : (Throwable) -> Unit by ErrorLogger::e

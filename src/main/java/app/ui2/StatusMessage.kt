/*
 * Carries an error flag, a message and an optional payload, each with a default.
 */
package app.ui2

class StatusMessage<T>(val isError: Boolean = false, val message: String = "", val payload: T? = null)

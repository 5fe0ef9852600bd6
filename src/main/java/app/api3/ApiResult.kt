/*
 * Generic wrapper pairing a success flag and message with a nullable data payload.
 */
package app.api3

class ApiResult<T>(
    val success: Boolean = false, val message: String = ""
) {
    val data: T? = null
}

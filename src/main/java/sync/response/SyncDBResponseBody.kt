package sync.response

import g9.b_2

/**
 * Maps the JSON keys result, message and code; only message may be null.
 */
data class SyncDBResponseBody(
    @b_2("result") val result: Boolean,
    @b_2("message") val message: String?,
    @b_2("code") val code: String
)

package app.api3

import g9.b_2

open class ApiResponse {
    @b_2("result")
    private var result = false
    /**
     * Read-only view of result, which stays false unless it is assigned.
     */
    val isResult: Boolean
        get() = result

    @b_2("message")
    val message: String? = null

    @b_2("localizedMessage")
    val localizedMessage: String? = null
}

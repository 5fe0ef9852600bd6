package app.api3

import g9.b_2

class ApiErrorResponse : ApiResponse() {
    /**
     * Starts at 0; result and message come from ApiResponse.
     */
    @b_2("errorCode")
    val errorCode = 0
}

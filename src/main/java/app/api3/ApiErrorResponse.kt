/*
 * Error reply shape adding an integer errorCode, left 0 when the JSON omits it.
 */
package app.api3

import com.google.gson.annotations.SerializedName

class ApiErrorResponse : ApiResponse() {
    @SerializedName("errorCode")
    val errorCode = 0
}

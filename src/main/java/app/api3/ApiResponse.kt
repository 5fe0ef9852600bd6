/*
 * Base Gson reply: a result flag read through isResult, plus optional message texts; fields
 * missing from the JSON stay false or null.
 */
package app.api3

import com.google.gson.annotations.SerializedName

open class ApiResponse {
    @SerializedName("result")
    private var result = false
    val isResult: Boolean
        get() = result

    @SerializedName("message")
    val message: String? = null

    @SerializedName("localizedMessage")
    val localizedMessage: String? = null
}

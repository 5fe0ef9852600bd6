package responses

import app.api3.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The register reply: result and messages, and the user's name when the server knows it (an
 * invited user); the confirmation code goes by mail.
 */
class SignUpResponse : ApiResponse() {
    @SerializedName("FirstName")
    val firstName: String? = null

    @SerializedName("LastName")
    val lastName: String? = null
}

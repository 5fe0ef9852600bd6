/*
 * Gson body holding the single email address, serialized as "Email".
 */
package auth.request

import com.google.gson.annotations.SerializedName

class ResendEmailRequest(
    @SerializedName("Email") val email: String
)

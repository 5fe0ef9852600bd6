package request

import com.google.gson.annotations.SerializedName

/**
 * code is the e-mail of the user invited to the project.
 */
class InviteRequest(
    @SerializedName("code") val code: String,
    @SerializedName("projectId") val projectId: String
)

package app.api3

import app.sync2.MyUsersResponse
import com.google.gson.annotations.SerializedName

/**
 * The invited user, in the same shape as an entry of /api/dataset/appUsers.
 */
class InviteResponse(
    @SerializedName("user") val user: MyUsersResponse.MyUser?
)

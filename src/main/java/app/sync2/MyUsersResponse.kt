/*
 * Gson model for users under the "MyUsers" key; each MyUser has a non-null Int id, while its flag
 * and text fields are nullable.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class MyUsersResponse(
    @SerializedName("MyUsers") var myUsers: List<MyUsersResponse.MyUser>
) {
    class MyUser(
        @SerializedName("UserId") var userId: Int,
        @SerializedName("Enabled") var enabled: Boolean?,
        @SerializedName("Name") var name: String?,
        @SerializedName("Account") var account: String?,
        @SerializedName("Email") var email: String?,
        @SerializedName("PhotoUrl") var photoUrl: String?
    )
}

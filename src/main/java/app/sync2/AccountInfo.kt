/*
 * Gson-mapped account payload whose four JSON keys each hold an array of user, premium, mail or
 * notification records.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class AccountInfo(
    @SerializedName("UserInfo") var userInfo: List<UserProfile>,
    @SerializedName("PremiumInfo") var premiumInfo: List<PremiumInfo>,
    @SerializedName("MailSettings") var mailSettings: List<MailSettings>,
    @SerializedName("Notifications") var notifications: List<NotificationResponseBody>
)

package app.sync2

import com.google.gson.annotations.SerializedName

/**
 * One mail subscription of the profile reply. The keys follow the MailSettings table and the
 * MailSetting request: title is the name, email the description, type the period, period the
 * status; enabled is 1 when subscribed.
 */
class MailSettings(
    @SerializedName("MailSettingId") var id: String,
    @SerializedName("Name") var title: String,
    @SerializedName("Description") var email: String,
    @SerializedName("Period") var type: String,
    @SerializedName("IsSubcribed") var enabled: Int,
    @SerializedName("Status") var period: String
)

/*
 * Mail setting pairing an id with an integer subscription flag, serialized under capitalized JSON
 * keys.
 */
package app.api3

import com.google.gson.annotations.SerializedName

class MailSetting(
    @field:SerializedName("MailSettingId")
    private val mailSettingId: String,

    @field:SerializedName("IsSubcribed")
    private val isSubscribed: Int
)

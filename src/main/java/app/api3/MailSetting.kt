package app.api3

import g9.b_2

/**
 * The annotation keys differ from the property names; keep them unchanged when renaming.
 */
class MailSetting(
    @field:b_2("MailSettingId")
    private val mailSettingId: String,

    @field:b_2("IsSubcribed")
    private val isSubscribed: Int
)

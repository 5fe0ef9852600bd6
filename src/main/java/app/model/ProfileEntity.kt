package app.model

/**
 * Row of the `Profile` table: the signed-in user and his settings.
 */
data class ProfileEntity(
    @JvmField val userId: Int,
    @JvmField val account: String,
    @JvmField val email: String,
    @JvmField val name: String,
    @JvmField val photoUrl: String,
    @JvmField val enabled: Boolean,
    @JvmField val isReceiveMail: Boolean,
    @JvmField val isReceivePush: Boolean,
    @JvmField val uiLang: String,
    @JvmField val uiTimeZone: String,
    @JvmField val uiTimeZoneOffset: Int,
    @JvmField val uiFirstWeekDay: Int,
)

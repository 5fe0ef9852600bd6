package diffs

/** Row of the `UserDataDiffs` table of the change-log database (SauDiffsDatabase). */
data class UserDataDiff(
    @JvmField val uuid: String,
    @JvmField val timestamp: Long,
    @JvmField val action: String,
    @JvmField val userId: Int,
    @JvmField val name: String?,
    @JvmField val photoUrl: String?,
    @JvmField val uiTimeZone: String?,
    @JvmField val uiTimeZoneOffset: Int?,
    @JvmField val uiFirstWeekDay: Int?,
    @JvmField val uiLang: String?,
)

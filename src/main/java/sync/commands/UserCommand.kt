package sync.commands

/**
 * Change-log command for the user's profile (row of UserDataDiffs); a null field means unchanged.
 */
class UserCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val userId: Int,
    val name: String?,
    val photoUrl: String?,
    val uiTimeZone: String?,
    val uiTimeZoneOffset: Int?,
    val uiFirstWeekDay: Int?,
    val uiLang: String?,
)

package diffs

/** Row of the `NotificationDataDiffs` table of the change-log database (SauDiffsDatabase). */
data class NotificationDataDiff(
    @JvmField val timestamp: Long,
    @JvmField val uuid: String,
    @JvmField val action: String,
    @JvmField val notificationId: String,
)

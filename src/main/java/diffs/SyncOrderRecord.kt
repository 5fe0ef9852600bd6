package diffs

/** Row of the `SyncTasksOrders` table of the change-log database (SauDiffsDatabase). */
data class SyncOrderRecord(
    @JvmField val projectId: String,
)

package diffs

/** Row of the `ProjectStatusDiffs` table of the change-log database (SauDiffsDatabase). */
data class ProjectStatusDiff(
    @JvmField val uuid: String,
    @JvmField val timestamp: Long,
    @JvmField val action: String,
    @JvmField val id: String,
    @JvmField val projectId: String,
    @JvmField val name: String?,
    @JvmField val sortIndex: Int?,
)

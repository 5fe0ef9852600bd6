package diffs

/** Row of the `ProjectDataDiffs` table of the change-log database (SauDiffsDatabase). */
data class ProjectDataDiff(
    @JvmField val uuid: String,
    @JvmField val timestamp: Long,
    @JvmField val action: String,
    @JvmField val projectId: String,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val ownerId: Int?,
    @JvmField val defaultView: String?,
    @JvmField val showDone: Boolean?,
    @JvmField val syncTeam: Boolean,
    @JvmField val syncColumns: Boolean,
    @JvmField val color: String?,
)

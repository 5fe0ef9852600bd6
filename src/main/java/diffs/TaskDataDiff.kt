package diffs

/** Row of the `TaskDataDiffs` table of the change-log database (SauDiffsDatabase). */
data class TaskDataDiff(
    @JvmField val uuid: String,
    @JvmField val timestamp: Long,
    @JvmField val action: String,
    @JvmField val taskId: String,
    @JvmField val name: String?,
    @JvmField val projectId: String?,
    @JvmField val projectStatusId: String?,
    @JvmField val creationDate: String?,
    @JvmField val description: String?,
    @JvmField val ownerId: Int?,
    @JvmField val teamId: Int?,
    @JvmField val planDate: String?,
    @JvmField val factDate: String?,
    @JvmField val remindDate: String?,
    @JvmField val repeatType: Int?,
    @JvmField val repeatRule: String?,
    @JvmField val factArrayDate: String?,
)

package diffs

/** Row of the `ChecklistDataDiffs` table of the change-log database (SauDiffsDatabase). */
data class ChecklistDataDiff(
    @JvmField val uuid: String,
    @JvmField val timestamp: Long,
    @JvmField val action: String,
    @JvmField val projectId: String,
    @JvmField val taskId: String,
    @JvmField val checklistId: String,
    @JvmField val name: String?,
    @JvmField val isDone: Boolean?,
)

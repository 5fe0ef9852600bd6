package diffs

/** Row of the `FileDataDiffs` table of the change-log database (SauDiffsDatabase). */
data class FileDataDiff(
    @JvmField val uuid: String,
    @JvmField val timestamp: Long,
    @JvmField val action: String,
    @JvmField val fileId: String,
    @JvmField val taskId: String?,
    @JvmField val documentId: Int?,
    @JvmField val name: String?,
    @JvmField val url: String?,
    @JvmField val isLink: Boolean?,
)

package app.model

/**
 * Row of the `ProjectData` table: projectState is 'active', 'temp', 'deleted' or 'removed'.
 */
data class ProjectEntity(
    @JvmField val projectId: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val ownerId: Int,
    @JvmField val defaultView: String,
    @JvmField val showDone: Boolean,
    @JvmField val projectState: String,
    @JvmField val color: String?,
)

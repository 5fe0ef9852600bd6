package app.project.model

/**
 * A project as the screens, the change log and the sync see it: the ProjectData row without its
 * state.
 */
data class ProjectData(
    val projectId: String,
    val name: String,
    val description: String = "",
    val ownerId: Int? = null,
    val defaultView: String = "",
    val showDone: Boolean? = null,
    val color: String? = null,
)

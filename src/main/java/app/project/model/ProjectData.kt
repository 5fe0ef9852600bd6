package app.project.model

/**
 * One project as the screens and use cases pass it around: the ProjectData row without its state.
 */
data class ProjectData(
    val projectId: String,
    val name: String,
    val description: String = "",
    val ownerId: Int = 0,
    val defaultView: String = "",
    val showDone: Boolean = false,
    val color: String? = null
)

package app.project.model

/**
 * One project with its team, as the project screens observe it (the ProjectData row with its
 * users). isArchived is the row's showDone flag; status is its projectState.
 */
data class ProjectSummary(
    val projectId: String,
    val name: String,
    val description: String,
    val ownerId: Int,
    val defaultView: String,
    val isArchived: Boolean,
    val status: String,
    val color: String?,
    val users: List<UserDto>,
) {
    val members: List<UserDto> get() = users
    val assignedTo: Int get() = ownerId
    val isHidden: Boolean get() = isArchived
}

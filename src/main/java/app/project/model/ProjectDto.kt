package app.project.model

import data.model.ProjectTaskDTO

/**
 * Describes a project. description and defaultView are plain constructor parameters, not
 * properties, so they are dropped after construction.
 */
class ProjectDto(
    val projectId: String,
    val name: String,
    description: String,
    val color: Int,
    val columns: List<ProjectTaskDTO>?,
    defaultView: String,
    val taskIds: List<Int>?,
    val label: String?
)

/*
 * Pairs a project id with its task ids, which may be null.
 */
package app.project.model

class ProjectTaskIdsDto(
    val projectId: String,
    val taskIds: List<Int>?
)

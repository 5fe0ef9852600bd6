/*
 * Holds one project column. Its project id and color may be null.
 */
package app.project.model

class ProjectColumnDto(
    val columnId: Int,
    val name: String,
    val description: String,
    val projectId: String?,
    val color: String?
)

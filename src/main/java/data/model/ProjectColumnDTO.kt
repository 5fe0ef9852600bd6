/*
 * Carries a project column's identifiers, name and integer sort index.
 */
package data.model

data class ProjectColumnDTO(
    val projectColumnId: String,
    val projectId: String,
    val name: String,
    val sortIndex: Int,
)

/*
 * Pairs a project id with a single Long timestamp.
 */
package app.project.model

class ProjectTimestampDto(
    val projectId: String,
    val timestamp: Long
)

package app.model

/**
 * Not a Room entity; pairs a project id with a Long timestamp.
 */
data class ProjectTimestamp(
    val projectId: String,
    val timestamp: Long
)

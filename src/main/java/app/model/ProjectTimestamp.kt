/*
 * Plain pairing of a project id with a Long timestamp.
 */
package app.model

data class ProjectTimestamp(
    @JvmField val projectId: String,
    @JvmField val timestamp: Long
)

package app.db.flow

import app.util2.toEntity

/**
 * GetProjectByIdJob - Retrieves a specific project by its unique identifier.
 *
 * This job queries the database for a project with the given projectId
 * and returns the converted project if found, or null if no project matches.
 *
 * @param projectsDb Database implementation for project operations
 * @param projectId Unique identifier of the project to retrieve
 */
class GetProjectByIdJob(
    private val projectsDb: ProjectsDatabaseImpl,
    private val projectId: String,
) {
    /**
     * A missing project gives null through ?., so toEntity is not called.
     */
    suspend fun execute() =
        projectsDb.dao.getProjectById(projectId)?.toEntity()
}

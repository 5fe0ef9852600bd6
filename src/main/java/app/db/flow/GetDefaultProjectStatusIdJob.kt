package app.db.flow

/**
 * GetDefaultProjectStatusIdJob - Retrieves the default status identifier for a project.
 *
 * This job fetches the default status ID of the given project from
 * the database and returns the DAO's result unchanged.
 *
 * @param projectsDb Database implementation for project operations
 * @param projectId Unique identifier of the project to get status for
 * @return Default status ID as returned by the DAO
 */
class GetDefaultProjectStatusIdJob(
    private val projectsDb: ProjectsDatabaseImpl,
    private val projectId: String,
) {
    /**
     * No default or fallback is applied here; whatever getDefaultStatusId returns reaches the
     * caller unchanged.
     */
    suspend fun execute() =
        projectsDb.dao.getDefaultStatusId(projectId)
}

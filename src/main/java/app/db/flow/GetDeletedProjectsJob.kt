package app.db.flow

import app.util2.toEntity

/**
 * GetDeletedProjectsJob - Retrieves all deleted projects from the database.
 *
 * This job fetches all projects that have been marked as deleted
 * from the local database and converts each of them.
 *
 * @param projectsDb Database implementation for project operations
 */
class GetDeletedProjectsJob(private val projectsDb: ProjectsDatabaseImpl) {
    /**
     * An empty DAO result gives an empty list; each project is converted on its own with toEntity.
     */
    suspend fun execute() =
        projectsDb.dao.getDeletedProjects().map { it.toEntity() }
}

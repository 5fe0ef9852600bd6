package app.db.flow

import app.ui.navigation.toColumnDto
import data.model.ProjectColumnDTO

/**
 * GetProjectColumnsByProjectIdJob - Retrieves all columns associated with a specific project.
 *
 * This job fetches all columns belonging to a project from the database
 * and converts them to ProjectColumnDTO format.
 *
 * The columns are returned in the order the DAO delivers them.
 *
 * @param tasksDb Database implementation for project column operations
 * @param projectId Unique identifier of the project to fetch columns for
 * @return ArrayList of ProjectColumnDTO objects representing project columns
 */
class GetProjectColumnsByProjectIdJob(
    private val tasksDb: TasksDatabaseImpl,
    private val projectId: String,
) {
    suspend fun execute(): ArrayList<ProjectColumnDTO> {
        val columns = tasksDb.dao.getProjectColumns(projectId)
        // mapTo keeps the DAO order; a project with no columns gives an empty ArrayList.
        return columns.mapTo(ArrayList()) { it.toColumnDto() }
    }
}

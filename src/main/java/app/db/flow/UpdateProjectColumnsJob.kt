package app.db.flow

import app.ui.navigation.toColumnEntity
import data.model.ProjectColumnDTO

/**
 * UpdateProjectColumnsJob - Updates multiple project columns in a batch operation.
 *
 * This job converts a list of ProjectColumnDTO objects to database entities
 * and passes them to the DAO in a single update call.
 *
 * @param columns List of ProjectColumnDTO objects to update
 * @param tasksDb Database implementation for project column operations
 */
class UpdateProjectColumnsJob(
    private val columns: List<ProjectColumnDTO>,
    private val tasksDb: TasksDatabaseImpl,
) {
    /**
     * An empty column list still results in one updateColumns call with no entities; the call is
     * not skipped.
     */
    suspend fun execute() {
        val entities = columns.map { it.toColumnEntity() }
        tasksDb.dao.updateColumns(entities)
    }
}

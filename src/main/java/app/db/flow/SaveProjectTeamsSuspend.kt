/*
 * Flattens project team DTOs into one ProjectCounter per task id and saves them in a single DAO
 * call.
 */
package app.db.flow

import app.model.ProjectCounter
import app.project.model.ProjectTaskIdsDto
import kotlinx.coroutines.CoroutineScope

class SaveProjectTeamsSuspend(
    private val teams: List<ProjectTaskIdsDto>,
    private val database: ProjectsDatabaseImpl
):  suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Projects with null or empty taskIds are dropped. Each task id becomes its own
        // ProjectCounter stored in the count field, so ids [a, b] for project P give (P, a) and
        // (P, b).
        val teamEntities: List<ProjectCounter> = teams.filter { !it.taskIds.isNullOrEmpty() }.map {
            val projectId = it.projectId
            it.taskIds!!.map { taskId -> ProjectCounter(projectId = projectId, count = taskId) }
        }.flatten()

        database.dao.saveTeams(teams = teamEntities)
    }
}

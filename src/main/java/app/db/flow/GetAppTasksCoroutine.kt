/*
 * Reads every stored task through the database DAO and converts each entity into a ProjectTaskDTO.
 */
package app.db.flow

import data.model.ProjectTaskDTO
import mapper.toProjectTaskDto

/** Maps all stored tasks to [ProjectTaskDTO]s. */
class GetAppTasksCoroutine(private val tasksDatabase: TasksDatabaseImpl) {

    suspend operator fun invoke(): List<ProjectTaskDTO> = tasksDatabase.dao.getAllTasks().map { entity ->
        entity.toProjectTaskDto()!!
    }
}

package app.database2

import data.model.ProjectTaskDTO

/** A stored task by its id (null when none). */
interface GetProjectTaskUseCase {
    suspend fun getTask(taskId: String): ProjectTaskDTO?
}

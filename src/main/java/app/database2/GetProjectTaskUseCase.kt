package app.database2

import data.model.ProjectTaskDTO

/** A stored task by its id (null when none). */
interface GetProjectTaskUseCase {
    suspend fun getTask(taskId: String): ProjectTaskDTO?

    /** The same task, as the home-screen widget names it. */
    suspend fun execute(taskId: String): ProjectTaskDTO? = getTask(taskId)
}

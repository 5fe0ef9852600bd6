package usecases

import data.model.ProjectTaskChecklistDTO

/** Checklist items of tasks in the local database. */
interface ApiRepository {
    suspend fun insertEntity(entity: ProjectTaskChecklistDTO)

    suspend fun saveRecord(data: ProjectTaskChecklistDTO)

    suspend fun insertRecord(record: ProjectTaskChecklistDTO)

    /** The checklist items of the task with this id. */
    suspend fun findByName(fileName: String): List<ProjectTaskChecklistDTO?>

    suspend fun getSubtasks(taskId: String): List<ProjectTaskChecklistDTO> = findByName(taskId).filterNotNull()
}

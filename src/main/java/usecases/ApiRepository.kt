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

    /** insertEntity removes the item from the local database (its DAO call is a delete). */
    suspend fun deleteChecklistItem(item: ProjectTaskChecklistDTO) = insertEntity(item)

    suspend fun addChecklistItem(item: ProjectTaskChecklistDTO) = insertRecord(item)

    suspend fun saveChecklistItem(item: ProjectTaskChecklistDTO) = saveRecord(item)

    suspend fun syncTask(item: ProjectTaskChecklistDTO) = saveRecord(item)
}

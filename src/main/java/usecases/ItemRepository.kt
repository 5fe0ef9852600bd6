package usecases

import data.model.ProjectTaskFileDTO

/** A task's file or link by its id. */
interface ItemRepository {
    suspend fun getEntry(entryId: String): ProjectTaskFileDTO?

    suspend fun getTaskFile(fileId: String): ProjectTaskFileDTO = getEntry(fileId)!!

    suspend fun getFile(fileId: String): ProjectTaskFileDTO = getTaskFile(fileId)
}

/*
 * Stores a task file by upserting it through EntryDao on the IO dispatcher, so the caller's thread
 * is not blocked by the write.
 */
package usecases.impl

import data.model.ProjectTaskFileDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.EntryDao
import usecases.AddTaskFileUseCase

class AddTaskFileUseCaseImpl(private val taskRepository: EntryDao) : AddTaskFileUseCase {
    override suspend fun addTaskFile(file: ProjectTaskFileDTO) {
        withContext(Dispatchers.IO) {
            taskRepository.upsert(file)
        }
    }
}

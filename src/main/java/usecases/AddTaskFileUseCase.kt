package usecases

import data.model.ProjectTaskFileDTO

/** Stores a task's file or link in the local database. */
interface AddTaskFileUseCase {
    suspend fun addTaskFile(file: ProjectTaskFileDTO)

    suspend operator fun invoke(file: ProjectTaskFileDTO) = addTaskFile(file)

    suspend fun execute(file: ProjectTaskFileDTO) = addTaskFile(file)
}

package usecases

import data.model.ProjectTaskFileDTO

/** Saves a changed task file (for example its local copy's uri). */
interface ViewRepository {
    suspend fun storeRecord(record: ProjectTaskFileDTO)

    suspend fun updateFile(file: ProjectTaskFileDTO) = storeRecord(file)
}

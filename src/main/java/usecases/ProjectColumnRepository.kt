package usecases

import data.model.ProjectColumnDTO
import sync.commands.ProjectColumnCommand

/** A project's columns: the default set of a new project and their order (CreateProjectColumnUseCase). */
interface ProjectColumnRepository {
    fun getDefaultColumns(projectID: String): ArrayList<ProjectColumnDTO>

    suspend fun saveDefaultColumns(columns: List<ProjectColumnDTO>)

    suspend fun saveNewSortIndexes(columnsCommands: List<ProjectColumnCommand>, updatedColumns: List<ProjectColumnDTO>)

    suspend fun saveSortIndex(updatedColumn: ProjectColumnDTO, columnTo: ProjectColumnDTO)

    fun getLabels(projectId: String): List<ProjectColumnDTO> = getDefaultColumns(projectId)

    suspend fun saveLabels(columns: List<ProjectColumnDTO>) = saveDefaultColumns(columns)
    /** Saves one column's new name or place (old and new column). */
    suspend fun update(column: ProjectColumnDTO, updatedColumn: ProjectColumnDTO) = saveSortIndex(column, updatedColumn)
    suspend fun reorder(columnsCommands: List<ProjectColumnCommand>, updatedColumns: List<ProjectColumnDTO>) =
        saveNewSortIndexes(columnsCommands, updatedColumns)
    suspend fun updateColumnsOrder(columnsCommands: List<ProjectColumnCommand>, updatedColumns: List<ProjectColumnDTO>) =
        saveNewSortIndexes(columnsCommands, updatedColumns)
}

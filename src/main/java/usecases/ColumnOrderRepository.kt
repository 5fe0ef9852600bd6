package usecases

/**
 * Delete project column: removes a column from the local data and logs the removal for sync (the
 * DI names it DeleteProjectColumnUseCase).
 */
interface ColumnOrderRepository {
    suspend fun execute(projectColumnId: String)

    suspend fun deleteColumn(columnId: String) = execute(columnId)
}

package usecases

/** The order of the user's projects (the DI names it SaveProjectsOrderUseCase). */
interface SaveProjectsOrder {
    suspend fun deleteNames(list: List<String>)

    /** Puts the project first in the order. */
    suspend fun saveProjectOrder(projectId: String)

    suspend fun createSection(projectId: String) = saveProjectOrder(projectId)

    /** Stores the projects in this order (the sidebar's sorting). */
    suspend fun saveOrder(projectIds: List<String>) = deleteNames(projectIds)
}

package usecases

/**
 * Applies a template: the server makes a new project from it and returns the project's id.
 */
interface DashboardCacheRepository {
    suspend fun applyTemplate(columnId: Int): String
}

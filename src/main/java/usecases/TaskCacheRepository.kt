package usecases

import app.project.model.ProjectColumnDto

/**
 * Fetches the templates (public or private) from the server.
 */
interface TaskCacheRepository {
    suspend fun getTemplate(ownerId: Int): List<ProjectColumnDto>
}

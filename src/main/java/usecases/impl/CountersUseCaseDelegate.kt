package usecases.impl

import app.project.model.UserDto
import usecases.BoardRepository
import kotlinx.coroutines.flow.Flow
import repository.ItemRepository
import repository.SessionRepository

/**
 * Forwards project queries to ItemRepository. getVersionInfo returns the loaded session unchanged.
 */
class CountersUseCaseDelegate(
    private val projectsRepository: ItemRepository,
    private val taskRepository: SessionRepository,
) : BoardRepository {
    override suspend fun getProjects(): List<UserDto> {
        return projectsRepository.getAllItems()
    }

    override suspend fun getProjectsFlow(): Flow<List<UserDto>> {
        return projectsRepository.getItemDao()
    }

    override suspend fun getProjectById(id: Int): UserDto {
        return projectsRepository.getItemAt(id)
    }

    override suspend fun getVersionInfo() = taskRepository.loadSession()

}

/*
 * Adapts the item and session repositories to BoardRepository, exposing users as a list, a flow,
 * one user by id, and the current session.
 */
package usecases.impl

import app.project.model.UserDto
import usecases.BoardRepository
import kotlinx.coroutines.flow.Flow
import repository.ItemRepository
import repository.SessionRepository

class CountersUseCaseDelegate(
    private val projectsRepository: ItemRepository,
    private val taskRepository: SessionRepository,
) : BoardRepository {
    override suspend fun getUsers(): List<UserDto> {
        // A null result from the repository becomes an empty list.
        return projectsRepository.getAllItems().orEmpty()
    }

    override suspend fun getUsersFlow(): Flow<List<UserDto>> {
        return projectsRepository.getItemDao()
    }

    override suspend fun getUser(id: Int): UserDto {
        // `!!` throws NullPointerException when no item exists for the id, as the session getter
        // below does when no session is loaded.
        return projectsRepository.getItemAt(id)!!
    }

    override suspend fun getCurrentUser() = taskRepository.loadSession()!!

}

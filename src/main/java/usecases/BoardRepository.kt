package usecases

import account.model.UserInfo
import app.project.model.UserDto
import kotlinx.coroutines.flow.Flow

/**
 * Get users: the users known to the account, one by id, and the signed-in user's profile.
 */
interface BoardRepository {
    suspend fun getUsers(): List<UserDto>

    suspend fun getUsersFlow(): Flow<List<UserDto>>

    suspend fun getUser(userId: Int): UserDto

    suspend fun getCurrentUser(): UserInfo
    suspend fun getUserInfo(): UserInfo = getCurrentUser()
    suspend fun getUser(): UserInfo = getCurrentUser()
    suspend fun currentUser(): UserInfo = getCurrentUser()
    suspend fun getAllUsers(): Flow<List<UserDto>> = getUsersFlow()
}

package usecases

import app.project.model.UserDto

/**
 * Add users: stores a user and makes a user a member of a project's team.
 */
interface ChangeStore {
    suspend fun addMember(userId: Int, projectId: String)

    suspend fun saveUser(user: UserDto)
    suspend operator fun invoke(userId: Int, projectId: String) = addMember(userId, projectId)
}

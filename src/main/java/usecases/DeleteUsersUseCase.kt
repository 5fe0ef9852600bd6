package usecases

/**
 * Delete users: takes a user out of a project's team (his tasks there lose their assignee, those
 * he owned pass to the project's owner).
 */
interface DeleteUsersUseCase {
    suspend fun deleteUsersFromTeam(teamId: Int, projectId: String)
    suspend fun deleteUser(userId: Int, projectId: String) = deleteUsersFromTeam(userId, projectId)
    suspend operator fun invoke(userId: Int, projectId: String) = deleteUsersFromTeam(userId, projectId)
}

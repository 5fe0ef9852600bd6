/*
 * Removes the user from the team, then deletes the store task under the same key.
 */
package ui.viewmodels

class DeleteUserCoroutine(
    private val viewModel: EditTeamViewModel,
    private val userKey: String,
    private val teamId: Int
) {
    suspend operator fun invoke() {
        viewModel.userDeleter(teamId, userKey)
        viewModel.projectStore.deleteTask(userKey)
    }
}

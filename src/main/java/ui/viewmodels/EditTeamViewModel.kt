/*
 * Backs a team editing screen. It holds member list items for display, a pending title and
 * description, and two counters, and it removes users. Deleting and filtering are handed to
 * DeleteUserCoroutine and FilterTeamsJob, which each receive this view model.
 */
package ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import app.views.ListItem
import datasource.TaskRemoteSource
import usecases.BoardRepository
import usecases.DashboardRepository
import usecases.DeadlineRepository
import usecases.DeleteUsersUseCase
import kotlinx.coroutines.launch

class EditTeamViewModel(internal val userDeleter: DeleteUsersUseCase,
                        private val projectRemover: DeadlineRepository,
                        internal val teamRepository: DashboardRepository,
                        internal val projectStore: TaskRemoteSource,
                        private val currentUserProvider: BoardRepository) : BaseViewModel() {

    // Members to display to user
    internal val mutableMembers = MutableLiveData<List<ListItem>>()
    val members = mutableMembers
    var pendingTitle = ""
    var pendingDescription = ""
    var count = 0
    var pendingCount = 0

    init {
        viewModelScope.launch {
            // count stays 0 until the current user lookup completes, then holds that user's id.
            count = currentUserProvider.getCurrentUser().userId
        }
    }

    // Remove a member
    suspend fun deleteUserAndRemoveProject(userId: Int, projectId: String) {
        // The user is removed first, and the task and project removals follow, so an exception
        // here skips both later steps.
        userDeleter.deleteUser(userId, projectId)

        projectStore.deleteTask(projectId)
        projectRemover.removeProject(projectId)
    }

    suspend fun deleteUser(projectId: String, userId: Int) = DeleteUserCoroutine(this, projectId, userId)()

    suspend fun filterTeams(query: String) = FilterTeamsJob(this, query).run()
}

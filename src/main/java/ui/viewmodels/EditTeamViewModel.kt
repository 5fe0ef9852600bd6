package ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import app.views.ListItem
import datasource.TaskRemoteSource
import domain.BoardRepository
import domain.DashboardRepository
import domain.DeadlineRepository
import domain.DeleteUsersUseCase
import kotlinx.coroutines.launch

class EditTeamViewModel(private val userDeleter: DeleteUsersUseCase,
                        private val projectRemover: DeadlineRepository,
                        private val teamRepository: DashboardRepository,
                        private val projectStore: TaskRemoteSource,
                        private val currentUserProvider: BoardRepository) : BaseViewModel() {

    // Members to display to user
    private val mutableMembers = MutableLiveData<List<ListItem>>()
    /**
     * Exposes the MutableLiveData itself, so callers can also set its value.
     */
    val members = mutableMembers
    var pendingTitle = ""
    var pendingDescription = ""
    var count = 0
    var pendingCount = 0

    init {
        viewModelScope.launch {
            // Filled asynchronously, so count stays 0 until getCurrentUser returns.
            count = currentUserProvider.getCurrentUser().userId
        }
    }

    // Remove a member
    suspend fun deleteUserAndRemoveProject(userId: Int, projectId: String) {
        // The user is deleted first; if this throws, the task and project are left in place.
        userDeleter.deleteUser(userId, projectId)

        projectStore.deleteTask(projectId)
        projectRemover.removeProject(projectId)
    }
}

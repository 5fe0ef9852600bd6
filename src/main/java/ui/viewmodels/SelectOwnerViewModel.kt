/*
 * Holds owner-selection state for a screen and applies an owner change through three repositories.
 * The init block fills ownerLevel with the current user's id in viewModelScope, so it reads 0
 * until that call finishes. ownerState and ownerLiveData are the same LiveData object.
 */
package ui.viewmodels

import app.project.model.UserDto
import app.ui2.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.items.UserItem
import datasource.TaskRemoteSource
import usecases.BoardRepository
import usecases.DashboardRepository
import usecases.DeadlineRepository
import repository.FolderItemRepository

class SelectOwnerViewModel(
    internal val ownerRepository: DashboardRepository,
    internal val projectRepository: FolderItemRepository,
    internal val userRepository: BoardRepository,
    internal val projectService: TaskRemoteSource,
    private val taskRepository: DeadlineRepository
) : BaseViewModel() {

    /**
     * owner and ownerIds are lateinit: reading them, including through usersIdInTeam, before they
     * are assigned throws UninitializedPropertyAccessException.
     */
    lateinit var owner: UserDto
    var ownerName: String = ""
    var ownerTitle: String = ""
    lateinit var ownerIds: List<Int>
    var ownerLevel: Int = 0

    val ownerLiveData = MutableLiveData<List<UserItem>>()
    val ownerState = ownerLiveData

    init {
        viewModelScope.launch {
            ownerLevel = userRepository.getCurrentUser().userId
        }
    }

    /**
     * The three calls run in order, each finishing before the next starts, and all of them use
     * ownerName, so it must be set before this is called.
     */
    suspend fun changeOwnerAndRemoveProject(updatedOwner: Int) {
        with(projectRepository) { readItem(updatedOwner, ownerName) }
        with(projectService) { changeOwner(updatedOwner, ownerName) }
        with(taskRepository) { deleteProject(ownerName) }
    }

    /** Observes the project's team as the owner list. */
    suspend fun observeTeamAction(projectId: String) = ObserveTeamAction(this, projectId)()

    suspend fun filterOwners(query: String) = with(FilterOwners) { filter(query) }

    /** The ids of the project's team (the owner list the screen checks the current user against). */
    val usersIdInTeam: List<Int> get() = ownerIds
}

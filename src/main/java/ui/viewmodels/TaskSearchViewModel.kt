/*
 * Holds a screen's list of users with checkboxes: the full user list, the selected ids and a text
 * filter, with the rows published through LiveData. filterItems builds rows from the users in
 * allItems whose name contains filterText, ignoring case, and marks a row checked when its id is
 * in selectedIds. The two suspend methods pass this instance to top-level functions of the same
 * name.
 */
package ui.viewmodels

import app.ui2.BaseViewModel
import app.ui.items.UserCheckableItem
import app.project.model.UserDto
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import analytics.Analytics
import datasource.TaskRemoteSource
import usecases.BoardRepository
import usecases.ChangeStore
import usecases.DashboardRepository
import usecases.DeleteUsersUseCase

class TaskSearchViewModel(
    internal val projectRepository: DashboardRepository,
    internal val deleteUsersUseCase: DeleteUsersUseCase,
    internal val addUserUseCase: ChangeStore,
    internal val userRepository: BoardRepository,
    internal val tasks: TaskRemoteSource,
    internal val analytics: Analytics,
): BaseViewModel() {

    var searchText: String? = null
    var filterText: String = ""

    internal val allItems = ArrayList<UserDto>()
    internal val selectedIds = ArrayList<Int>()

    val itemsData = MutableLiveData<List<UserCheckableItem>>()
    val items: LiveData<List<UserCheckableItem>> = itemsData

    /**
     * Returns a new list on each call, in allItems order; allItems and selectedIds are not
     * changed.
     */
    fun filterItems(): ArrayList<UserCheckableItem> = allItems.filterTo(ArrayList()) { user -> user.name.contains(filterText, ignoreCase = true) }.mapTo(ArrayList()) { user ->
        UserCheckableItem(user.userId, user.name, user.photoUrl, user.enabled, selectedIds.contains(user.userId))
        }


    /** The project whose team is edited (the screen keeps its id in searchText). */
    val projectId: String get() = searchText.orEmpty()

    /**
     * This resolves to the two-argument top-level overload and not to this member, because the
     * argument lists differ.
     */
    suspend fun observeProjectUsers(projectId: String) = observeProjectUsers(this, projectId)

    suspend fun updateUserTeamStatus(isDelete: Boolean, userId: Int, skipTasksSync: Boolean) =
        updateUserTeamStatus(this, isDelete, userId, skipTasksSync)
}

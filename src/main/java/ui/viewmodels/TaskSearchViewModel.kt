package ui.viewmodels

import app.ui2.BaseViewModel
import app.ui.items.UserCheckableItem
import app.project.model.UserDto
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import analytics.Analytics
import datasource.TaskRemoteSource
import domain.BoardRepository
import domain.ChangeStore
import domain.DashboardRepository
import domain.DeleteUsersUseCase

class TaskSearchViewModel(
    private val projectRepository: DashboardRepository,
    private val taskRepository: DeleteUsersUseCase,
    private val checklistRepository: ChangeStore,
    private val userRepository: BoardRepository,
    private val syncUseCase: TaskRemoteSource,
    private val resourceProvider: Analytics,
): BaseViewModel() {

    var searchText: String? = null
    var filterText: String = ""

    private val allItems = ArrayList<UserDto>()
    private val selectedIds = ArrayList<Int>()

    private val itemsData = MutableLiveData<List<UserCheckableItem>>()
    val items: LiveData<List<UserCheckableItem>> = itemsData

    /**
     * Case-insensitive substring match on the name, so an empty filterText keeps every user. The
     * checked state comes from selectedIds. This builds a new list each call and does not post it
     * to itemsData.
     */
    fun filterItems(): ArrayList<UserCheckableItem> = allItems.filterTo(ArrayList()) { user -> user.name.contains(filterText, ignoreCase = true) }.mapTo(ArrayList()) { user ->
        UserCheckableItem(user.userId, user.name, user.photoUrl, user.enabled, selectedIds.contains(user.userId))
        }

}

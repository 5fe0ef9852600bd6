package ui.viewmodels

import account.model.UserInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.data.MenuSource
import app.data.ProjectDataSource
import app.files.StatusRepository
import app.files.UpdatesRepository
import app.mappers.toTaskItem
import app.preferences.AppPreferences
import app.project.model.ProjectDto
import app.project.model.ProjectInfo
import app.tasks.ui.ItemState
import app.ui.items.LayoutItem
import app.ui.items.ProjectItem
import app.ui.items.TaskItem
import app.ui2.BaseViewModel
import datasource.SessionRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.cylara.R
import tasks.StatedTasks

/**
 * Publishes the drawer's project list and the user profile for observers through LiveData.
 */
class DrawerViewModel(
    private val sessionSource: StatusRepository,
    private val itemSource: ProjectDataSource,
    internal val menuSource: MenuSource,
    internal val settings: SessionRemoteSource,
    private val session: AppPreferences,
    private val premiumSource: UpdatesRepository
) : BaseViewModel() {

    /**
     * While true, new project lists are dropped, but an updates emission still rebuilds from the
     * last list that got through.
     */
    var paused: Boolean = false
    var selectedItemId: Int = R.id.home
    /**
     * The last built list, kept so filterItems can remap it without rebuilding.
     */
    var items: List<ProjectItem> = emptyList()

    private val mutableProfile = MutableLiveData<UserInfo?>()
    private val mutableSections = MutableLiveData<List<LayoutItem>?>()

    val profile: LiveData<UserInfo?>
        get() = mutableProfile

    val sections: LiveData<List<LayoutItem>?>
        get() = mutableSections

    /**
     * True while the sidebar's sort toggle is on and the rows can be dragged.
     */
    var inEditMode: Boolean = false

    /**
     * The published list and the last built one, as the sidebar's sort toggle republishes them.
     */
    val _sections: MutableLiveData<List<LayoutItem>?>
        get() = mutableSections
    val sectionItems: List<ProjectItem>
        get() = items

    /**
     * Remembers the project opened from the sidebar and marks it in the list.
     */
    fun selectProject(projectId: String) {
        session.lastOpenedProject = projectId
        filterItems(projectId)
    }

    init {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, so sections stays unset
            // until then.
            combine(itemSource.getProjectsFlow().filter { !paused },
                premiumSource.updatesFlow,
                transform = { item1, item2 -> item1 to item2 })
                .map { (models, premium) ->
                    buildItems(models, premium)
                }.flowOn(Dispatchers.Default)
                .collect {
                    // Stored before publishing so filterItems works from the same list the
                    // observers got.
                    items = it
                    mutableSections.value = it
                }
        }

        viewModelScope.launch {
            sessionSource.getStatusLiveData().asFlow()
                .flowOn(Dispatchers.Default)
                .collect {
                    // Setting value needs the main thread; flowOn moves only upstream work, and
                    // collect runs in viewModelScope.
                    mutableProfile.value = it
                }
        }
    }

    private fun buildItems(models: List<ProjectDto>, premium: ProjectInfo): MutableList<ProjectItem> {
        return models.map { model ->
            val taskItems = model.columns.orEmpty().filter { !it.isDeleted }.map {
                it.toTaskItem()
            }
            val completedItems = mutableListOf<TaskItem>()
            val expiredItems = mutableListOf<TaskItem>()
            val activeItems = mutableListOf<TaskItem>()
            // Items are grouped by state first, so each list keeps them in group order
            taskItems.groupBy { it.state }.forEach { (state, group) ->
                when (state) {
                    ItemState.COMPLETED, ItemState.CHECKED -> completedItems.addAll(group)
                    ItemState.EXPIRED, ItemState.STALE -> expiredItems.addAll(group)
                    else -> activeItems.addAll(group)
                }
            }
            val tasks = StatedTasks(expiredItems, completedItems, activeItems)
            val currentPid = session.lastOpenedProject
            with(model) {
                // hasPremium needs both expiry and key set, with expiry (milliseconds) later than
                // now. isGroupProject is true for two or more taskIds, or for a single one unlike color.
                ProjectItem(
                    projectId, name,
                    tasks,
                    inEditMode = false,
                    isGroupProject = taskIds!!.size > 1 || (taskIds.size == 1 && taskIds.first() != color),
                    isSelected = projectId == currentPid,
                    color = label,
                    hasPremium = (premium.expirationDate != null && premium.premiumId != null)
                            && premium.expirationDate > System.currentTimeMillis())
            }
        }.toMutableList()
    }

    /**
     * Keeps every item and changes only isSelected. Before the first build this publishes an empty
     * list.
     */
    fun filterItems(newText: String) {
        mutableSections.value = items.map {
            it.copy(isSelected = it.projectId == newText)
        }
    }
}

package app.ui.navigation

import android.widget.Toast
import app.deeplink.CompletenessResult
import app.preferences.AppPreferences
import app.project.model.ProjectInfo
import app.project.model.ProjectSummary
import data.model.TaskFilterDTO
import databinding.FragmentProjectBinding
import ru.cylara.R
import ru.cylara.core.ui.databinding.ProjectToolbarBinding
import ru.cylara.core.ui.views.TasksFilterView
import ru.cylara.databinding.FragmentProjectBoardBinding
import ru.cylara.databinding.FragmentProjectCalendarBinding
import ru.cylara.databinding.FragmentProjectTableBinding
import ru.cylara.databinding.FragmentProjectTodoListBinding
import ru.cylara.databinding.FragmentProjectTrackerBinding
import ru.cylara.ui.fragments.ProjectBoardFragment
import ru.cylara.ui.fragments.ProjectFragment
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTodoListViewModel
import ui.viewmodels.ProjectViewModel
import tasks.ProjectViewType
import utils.ShareUtil

// The names the project screen's listeners (this package) read on the screen, its bindings, its
// view models and their data, each the same thing the screen holds under its own name.

val ProjectFragment.args get() = navArgs

fun ProjectFragment.getToolbarViewModel(): ProjectFilterViewModel = toolbarViewModel

/** A short message at the bottom of the screen. */
fun ProjectFragment.showMessage(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

/** Shared links on the server address the settings hold. */
val ProjectFragment.shareUtil: ShareUtil get() = ShareUtil(viewModel.settings)

fun ProjectFragment.setNoDeadlineVisible(visible: Boolean) = showNoDeadlineIcon(visible)

/** The spinner index of the shown view. */
val ProjectFragment.selectedViewType: Int get() = selectedPosition

/** Asks for a sync (the offline banner's refresh). */
fun ProjectFragment.sync() {
    syncChannel.trySend(Unit)
}

val ProjectViewModel.stateFlow get() = state

/** The settings that hold the last sync time. */
val ProjectViewModel.syncInfo: AppPreferences get() = settings

/** The project's page in the web app (a shared link opens it): the project's id. */
val ProjectSummary.pageId: String get() = projectId

/** The plan's name ("biz", ...). */
val ProjectInfo.tariff: String? get() = premiumStatus

val ProjectInfo.tariffExpiresAt: Long? get() = expirationDate

val ProjectInfo.hasPremium: Boolean get() = premiumId != null

val ProjectInfo.trialUsed: Boolean get() = hadTrial

val FragmentProjectBinding.toolbar get() = appBarProject

val FragmentProjectBinding.projectToolbar get() = appBarProject

val FragmentProjectBinding.searchToolbar get() = appBarSearchView

val FragmentProjectBinding.tasksFilter get() = projectFilters

val FragmentProjectBinding.blockingPanel get() = blockingCardView

val ProjectToolbarBinding.title get() = toolbarTitle

val FragmentProjectTodoListBinding.swipeRefreshLayout get() = swipeLayout

val FragmentProjectTodoListBinding.recyclerView get() = taskList

val FragmentProjectTrackerBinding.recyclerView get() = taskList

val FragmentProjectCalendarBinding.recyclerView get() = calendarTasks

val FragmentProjectTableBinding.recyclerView get() = tableTasksList

/** The drag callback of the to-do list (set in onViewCreated). */
val ProjectTodoListFragment.touchHelper get() = dragCallback

val ProjectTodoListViewModel.State.isRefreshing: Boolean get() = refreshState

val ProjectTodoListViewModel.State.isFullyComplete: Boolean get() = fullyCompleteness

val ProjectTodoListViewModel.State.completenessInfo: CompletenessResult? get() = taskCompletenessInfo

val CompletenessResult.isSuccess: Boolean get() = completed

val ProjectFilterViewModel.State.fragmentFilter: TaskFilterDTO get() = filter

/** No filter option is set. */
val TaskFilterDTO.isDefault: Boolean get() = isEmpty

/** Completed tasks are not filtered out. */
val TaskFilterDTO.showCompleted: Boolean
    get() = completeness != TaskFilterDTO.TaskFilterOption.CompletenessOption.ActiveOption

/** The view type's label (a string resource), as the view-type selector names it. */
val ProjectViewType.title: Int
    get() = when (this) {
        ProjectViewType.ToDo -> R.string.view_type_list_label
        ProjectViewType.Table -> R.string.view_type_table_label
        ProjectViewType.Board -> R.string.view_type_board_label
        ProjectViewType.Calendar -> R.string.view_type_calendar_label
        ProjectViewType.Tracker -> R.string.view_type_tracker_label
    }

/** Shows [filter] on the filter chips. */
fun TasksFilterView.setFilter(filter: TaskFilterDTO) {
    this.filter = filter
}

/** The board view's binding (a fresh binding over the board screen's view). */
val ProjectBoardFragment.binding: FragmentProjectBoardBinding
    get() = FragmentProjectBoardBinding.bind(requireView())

/** The to-do list's arguments, read from the fragment's own arguments. */
val ProjectTodoListFragment.navArgs: Lazy<ProjectTodoListFragmentArgs>
    get() = lazyOf(ProjectTodoListFragmentArgs.fromBundle(requireArguments()))

/*
 * Shows a project's tasks in a RecyclerView with drag-to-reorder, pull-to-refresh, and navigation
 * to the task editor and to the plan-date and assignee dialogs. Adapter and column listeners turn
 * each user action into an Action sent on the task view model's channel. The task view model's
 * state, plus the search query, state and events of a filter view model shared with the
 * grandparent fragment, come back through helper function objects that render them. vmFactory and
 * analytics must be injected before either view model or analytics is first read.
 */
package ru.cylara.ui.fragments

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.cylara.ui.fragments.ViewModelStoreProvider
import app.callbacks2.navigateSafely
import app.di2.AppInjector
import app.dialogs.TaskDirections
import app.push.diff.ItemListDiffCallback
import analytics.Analytics
import app.tasks.ui.ItemState
import app.tracking.trackEvent
import app.ui.items.TaskDetailsItem
import app.ui.navigation.ActionProjectTodoListFragmentToSelectableItemInTaskDialog
import app.ui.navigation.DragStateReference
import app.ui.navigation.ProjectTodoAssigneeResultListener
import app.ui.navigation.ProjectTodoBackCallback
import app.ui.navigation.ProjectTodoBackPressedCoroutine
import app.ui.navigation.ProjectTodoListFragmentArgs
import app.ui.navigation.ProjectTodoListRenderStateFunction
import app.ui.navigation.ProjectTodoListTitleCoroutine
import app.ui.navigation.ProjectTodoResetFilters
import app.ui.navigation.ProjectTodoUpdateOrder
import app.ui.navigation.TaskOrderUploadReference
import app.ui.navigation.TodoListFilterRenderer
import app.ui.navigation.TodoListSideEffectHandler
import app.ui.navigation.hasPendingMessages
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.deeplink.TaskDragCallback
import app.deeplink.collectWhenStarted
import extensions.connectivityManager
import app.deeplink.hasActiveNetwork
import app.deeplink.launchCollectWhenStarted
import app.deeplink.setNavigationBarColor
import ui.viewmodels.NoOpCallbackTwo
import app.viewmodels.OpenAssigneeDialog
import app.viewmodels.assigneeId
import app.viewmodels.item
import app.viewmodels.projectStatusId
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTodoListViewModel
import app.views.ListItem
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDateTime
import ru.cylara.R
import ru.cylara.databinding.FragmentProjectTodoListBinding
import ru.cylara.ui.adapters.ProjectTodoListAdapter
import ui.tasks.delegates.ColumnExpandListener
import javax.inject.Inject

class ProjectTodoListFragment : BaseFragment(R.layout.fragment_project_todo_list) {

    val binding by viewBinding(FragmentProjectTodoListBinding::bind)

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    private val taskViewModel by viewModels<ProjectTodoListViewModel> { vmFactory }
    /**
     * Scoped to the grandparent fragment, so sibling fragments under the same grandparent share
     * this instance; requireParentFragment throws if this fragment is not nested two levels deep.
     */
    val projectViewModel by viewModels<ProjectFilterViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    ) { vmFactory }

    private val navArgs by navArgs<ProjectTodoListFragmentArgs>()

    /**
     * Casts on every read, so it fails if read before onViewCreated installs the adapter.
     */
    val adapter: ProjectTodoListAdapter get() = binding.taskList.adapter as ProjectTodoListAdapter
    var hasPendingRefresh = false
    /**
     * Kept so that code outside onViewCreated can reach the drag callback; cleared in
     * onDestroyView.
     */
    var dragCallback: TaskDragCallback? = null

    override val viewModel: ProjectTodoListViewModel get() = taskViewModel

    override fun handleSideEffect(effect: ScreenEffect) {
        when (effect) {
            is OpenAssigneeDialog -> {
                // A null item ignores the effect; a missing assignee is sent to the dialog as -1.
                effect.item?.let { state ->
                    navigateSafely(
                        ActionProjectTodoListFragmentToSelectableItemInTaskDialog(
                            getString(R.string.project_responsible_label),
                            state.projectId,
                            state.projectStatusId,
                            state.ownerId,
                            state.assigneeId ?: -1,
                            state.taskId
                        )
                    )
                }
            }
            is NoOpCallbackTwo -> {
                // Shown with fixed title and message resources; the effect carries no data.
                showMessageDialog(
                    title = R.string.no_permissions,
                    message = R.string.no_permissions_delete_task
                )
            }
            else -> {}
        }
    }

    override fun hasSidebar(): Boolean = false

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A color of 0 leaves the navigation bar color unchanged.
        if (navArgs.projectColor != 0) {
            setNavigationBarColor(navArgs.projectColor)
        }

        // The plan-date dialog is opened through the grandparent's nav controller, so its result
        // arrives on the grandparent's childFragmentManager; with no grandparent no listener is
        // set. The result bundle is forwarded as is, and the listener is dropped with the view.
        parentFragment?.parentFragment?.childFragmentManager?.setFragmentResultListener(
            "plan_date_selection_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.SetPlanDate(bundle))
        }

        // Must be set before the drag callback below, which reads adapter as its task source.
        binding.taskList.adapter = ProjectTodoListAdapter(
            taskItemListener,
            columnListener,
            onMoveSubTaskToRootRequested = ProjectTodoResetFilters(this)
        )

        val dragCallback = TaskDragCallback().also {
            it.taskSource = adapter
            it.swipeRefreshLayout = binding.swipeLayout
            it.onTasksLoaded = ProjectTodoUpdateOrder(this)
            it.onDragFinished = TaskOrderUploadReference(this)
            it.onDraggingChanged = DragStateReference(this)
        }
        this.dragCallback = dragCallback

        // Drag gestures on the list go through the callback, which reports order changes, drag end
        // and dragging state back to this fragment.
        ItemTouchHelper(dragCallback).attachToRecyclerView(binding.taskList)

        taskViewModel.state.collectWhenStarted(viewLifecycleOwner, ProjectTodoListRenderStateFunction(this))
        with(projectViewModel) {
            // Unlike the collections below, this runs for the whole view lifetime, not only while
            // started.
            searchQuery
                .asStateFlow()
                .onEach(ProjectTodoListTitleCoroutine(this@ProjectTodoListFragment, null))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            state.collectWhenStarted(viewLifecycleOwner, TodoListFilterRenderer(this@ProjectTodoListFragment))

            events.launchCollectWhenStarted(viewLifecycleOwner, TodoListSideEffectHandler(this@ProjectTodoListFragment))
        }

        with(binding) {
            swipeLayout.setColorSchemeResources(R.color.colorPrimary)
            swipeLayout.setOnRefreshListener(refreshListener)
            // Reflects the network state once at creation; later changes come from networkCallback
            // while resumed.
            swipeLayout.isEnabled = hasActiveNetwork()

            // The back callback is always added; its enabled state follows the activity's flow
            // only when the activity is a ViewModelStoreProvider.
            ProjectTodoBackCallback(this@ProjectTodoListFragment)
                .also { callback ->
                    (requireActivity() as? ViewModelStoreProvider)
                        ?.isBackHandlingEnabled()
                        ?.onEach(ProjectTodoBackPressedCoroutine(callback, null))
                        ?.launchIn(viewLifecycleOwner.lifecycleScope)
                    addBackCallback(callback)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the callback is registered at most once; registering the same
        // callback twice throws.
        connectivityManager().registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onPause() {
        super.onPause()
        connectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onDestroyView() {
        // Cancels any running search and releases the drag callback before the view is torn down.
        taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.CancelSearch)
        dragCallback = null
        super.onDestroyView()
    }

    fun submitItems(items: List<ListItem>) {
        // The diff is computed against the old list before it is replaced, and items are assigned
        // before dispatch so counts match the notifications; for example, old [A, B] and new [B,
        // A] yields a move.
        val result = DiffUtil.calculateDiff(ItemListDiffCallback(adapter.items, items))
        adapter.items = items
        result.dispatchUpdatesTo(adapter)
    }

    private val taskItemListener = object : ProjectTodoListAdapter.TaskItemListener {
        override fun onOpenTask(taskId: String) {
            trackEvent("From", "ToDo", analytics, "Task Screen")
            // The editor is opened from the grandparent's nav controller; nothing happens if there
            // is no grandparent.
            parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.editTaskFragment, bundleOf("taskId" to taskId), null, null)
        }

        override fun onPlanDateClick(taskId: String, planDateTime: LocalDateTime?) {
            // A null plan date is sent as year, month and day all 0.
            parentFragment?.parentFragment?.findNavController()
                ?.navigate(
                    TaskDirections.actionToPlanDateDialog(
                        taskId,
                        planDateTime?.year ?: 0,
                        planDateTime?.monthValue ?: 0,
                        planDateTime?.dayOfMonth ?: 0
                    )
                )
        }

        override fun onAssigneeClick(taskId: String) {
            projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.Refresh)
            // Registered on each click, replacing any earlier listener for this key, before the
            // task is selected.
            setFragmentResultListener("dialog_request_from_project_key", ProjectTodoAssigneeResultListener(this@ProjectTodoListFragment))
            taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.SelectTask(taskId))
        }

        override fun onDeleteTask(taskId: String, projectId: String) {
            analytics.logEvent("Delete Task", mapOf("From" to "ToDo"))
            // Logs the deletion and passes the task and project ids to the view model as an
            // OpenTask action.
            taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.OpenTask(taskId, projectId))
        }

        override fun onReadyMarkChanged(taskId: String, isCompleted: Boolean, isDropTarget: Boolean, userScrollListener: Long?) {
            analytics.logEvent("Task Ready Mark", mapOf("From" to "ToDo"))
            taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.UpdateTask(taskId, isCompleted, isDropTarget, userScrollListener))
        }

        override fun onShowDoneTasksClick() {
            taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.ClearSearch)
            analytics.logEvent("Tap Show Done Task", null)
        }
    }

    private val columnListener = object : ColumnExpandListener {
        override fun onExpandChanged(columnId: String, expanded: Boolean) {
            // Sends the inverse of the given flag: expanded = true becomes
            // SetColumnExpanded(columnId, false).
            taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.SetColumnExpanded(columnId, !expanded))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldRestoreState = false
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        taskViewModel.actions.trySend(ProjectTodoListViewModel.Action.Refresh)
    }

    private val networkRequest = NetworkRequest.Builder().addCapability(12).build()

    // Pull-to-refresh is only available while a network is connected
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks run off the main thread; launching on lifecycleScope moves the UI
            // change to the main thread and defers it until the fragment is started.
            lifecycleScope.launchWhenStarted {
                binding.swipeLayout.isEnabled = true
            }
        }

        override fun onLost(network: Network) {
            lifecycleScope.launchWhenStarted {
                binding.swipeLayout.isEnabled = false
            }
        }
    }

    /**
     * True only for a TaskDetailsItem in NORMAL, EXPIRED, REPEATING_UNDONE or REPEATING_EXPIRED
     * state, or DONE with pending messages. A DONE task without pending messages, or any other
     * kind of ListItem, gives false.
     */
    fun isCompletable(task: ListItem): Boolean =
        (task is TaskDetailsItem) && (
            task.state == ItemState.DONE && task.hasPendingMessages ||
                task.state == ItemState.NORMAL ||
                task.state == ItemState.EXPIRED ||
                task.state == ItemState.REPEATING_UNDONE ||
                task.state == ItemState.REPEATING_EXPIRED
            )

    /** A drag moved a row: the list is shown in its new order (the order is saved when the drag ends). */
    fun updateTasksOrder(items: List<*>) {
        // Entries that are not ListItem are dropped before diffing.
        submitItems(items.filterIsInstance<ListItem>())
    }
}

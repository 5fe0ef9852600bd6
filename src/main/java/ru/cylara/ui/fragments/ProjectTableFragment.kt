/*
 * Shows one project's tasks as a table in a list with swipe-to-refresh and drag reordering, and
 * forwards user actions as events to ProjectTableViewModel. Rendering, filter state, side effects
 * and back-press handling come from flows of that view model and of the filter view model shared
 * with the grandparent fragment. The callbacks in this fragment turn clicks, checks, column menus
 * and drags into view model events or navigation through the grandparent's nav controller. The
 * network callback is registered in onResume and unregistered in onPause, and it turns
 * swipe-to-refresh on or off as connectivity changes.
 */
package ru.cylara.ui.fragments

import analytics.Analytics
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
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
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import by.kirich1409.viewbindingdelegate.viewBinding
import app.items.TaskCallbacks
import projectscreen.ClickDispatcher
import common.BackPressStateProvider
import common.backPressEnabled
import time.DateTime
import app.ui.decor.ListDividerDecoration
import app.di2.AppInjector
import app.push.diff.TaskDiffCallback
import app.tasks.ui.ItemState
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskTableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.tasks.delegates.ColumnExpandListener
import app.views.ListItem
import navgraph.action_Global_planDateDialogFragment
import app.ui.navigation.ActionProjectTableFragmentToSelectableItemInTaskBottomDialog
import app.ui.navigation.AssigneeResultListener2
import app.ui.navigation.ProjectTableClickListener
import app.ui.navigation.ProjectTableDragStateSetter
import app.ui.navigation.ProjectTableFragmentArgs
import app.ui.navigation.ProjectTableNameUpdater
import app.ui.navigation.ProjectTableRenderStateHandler
import app.ui.navigation.ProjectTableScrollListener
import app.ui.navigation.ProjectTableSideEffectHandler
import app.ui.navigation.ProjectTableTrackerClickListener
import app.ui.navigation.ProjectTableUploadTaskOrderAction
import app.ui.navigation.ResetFiltersReference
import app.ui.navigation.TableBackPressedCallback
import app.ui.navigation.TableBackPressedJob
import app.ui.navigation.TableFilterStateRenderer
import app.ui.navigation.UpdateAdapterItemsReference
import results.ResultDispatcher
import ru.cylara.R
import ru.cylara.databinding.FragmentProjectTableBinding
import ru.cylara.ui.adapters.ProjectTableAdapter
import tasks.isRepeating
import tracking.logScreenEvent
import app.deeplink.SwipeDragCallback
import app.deeplink.collectWhenStarted
import app.deeplink.getConnectivityManager
import app.deeplink.hasActiveNetwork
import app.deeplink.launchCollectWhenStarted
import app.deeplink.setNavigationBarColor
import viewholders.CompletedTasksViewHolder
import ui.viewmodels.InstanceHolder2
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTableViewModel
import ui.viewmodels.ProjectTableViewModel.ColumnMode
import ui.viewmodels.ProjectTableViewModel.SortOrder
import ui.viewmodels.TableState
import ui.viewmodels.TaskHolder2

/**
 * Fragment for the project table; most listeners are helper objects that receive this fragment and
 * call back into its public members and companion functions.
 */
@SuppressLint("NonConstantResourceId")
@Suppress("NAME_SHADOWING")
class ProjectTableFragment : BaseFragment(R.layout.fragment_project_table) {

    /**
     * Set by AppInjector in initViews, so it must be injected before viewModel or
     * tableSettingsViewModel is first read, because both lazy delegates call the factory on first
     * access.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics

    override val viewModel: ProjectTableViewModel by viewModels { vmFactory }

    // Shared with the screen that hosts the navigation container of this table
    val tableSettingsViewModel: ProjectFilterViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { vmFactory }
    )

    /**
     * Valid only while the view exists; the network callbacks and the adapter getter read it, so
     * they must not run after onDestroyView.
     */
    val binding by viewBinding(FragmentProjectTableBinding::bind)
    val args: ProjectTableFragmentArgs by navArgs()

    /**
     * Casts on every read, so it throws until onViewCreated has set a ProjectTableAdapter on the
     * list.
     */
    val tableAdapter get() = binding.tableTasksList.adapter as ProjectTableAdapter
    /**
     * Both helpers are built in onViewCreated and cleared in onDestroyView, so they do not outlive
     * the view.
     */
    var tableScrollHelper: SwipeDragCallback? = null
    var tableDragHelper: ItemTouchHelper? = null



    /**
     * Only two effect types are handled and all others are ignored. A TaskHolder2 with a null task
     * does nothing, and a task with a null teamId is passed as -1.
     */
    override fun handleSideEffect(effect: ScreenEffect) {
        when (effect) {
            is TaskHolder2 -> effect.task?.run {
                this@ProjectTableFragment.navigateTo(
                    ActionProjectTableFragmentToSelectableItemInTaskBottomDialog(
                        getString(R.string.project_responsible_label),
                        projectId,
                        projectColumnId,
                        ownerId,
                        teamId?.toInt() ?: -1,
                        taskId
                    )
                )
            }
            is InstanceHolder2 -> {
                showInformationDialog(R.string.no_permissions, R.string.no_permissions_delete_task)
            }
            else -> Unit
        }
    }

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    /**
     * One object serves both the adapter's task rows and the completed-tasks row, so the same view
     * model and analytics are used for both.
     */
    private val taskCallbacks = object : TaskCallbacks, CompletedTasksViewHolder.Listener {
        override fun onOpenTask(taskId: String) {
            logScreenEvent("From", "Table", analytics, "Task Screen")
            // Navigates through the grandparent's controller; if either parent is missing, the
            // safe calls make this a no-op.
            parentFragment?.parentFragment?.findNavController()?.navigate(
                R.id.editTaskFragment,
                bundleOf("taskId" to taskId)
            )
        }
        override fun onShowDoneTasks() {
            viewModel.dispatch(ProjectTableViewModel.Event.ShowCompletedTasks)
            analytics.logEvent("Tap Show Done Task", null)
            // Reads the adapter's list as it is now. If the show-completed row is still last, it
            // also selects the project with an empty string in place of selectedProjectId.
            if (tableAdapter.items.lastOrNull() is ShowCompletedTasksItem) {
                viewModel.dispatch(ProjectTableViewModel.Event.ProjectSelected(args.projectId, ""))
            }
        }

        override fun onResponsibleClick(taskId: String) {
            // The result listener is registered before OpenTask is dispatched, so a result from
            // the assignee dialog opened after this can be delivered to AssigneeResultListener2.
            tableSettingsViewModel.dispatch(ProjectFilterViewModel.Action.Refresh)
            setFragmentResultListener(
                "dialog_request_from_project_key",
                AssigneeResultListener2(this@ProjectTableFragment)
            )
            viewModel.dispatch(ProjectTableViewModel.Event.OpenTask(taskId))
        }

        override fun onDeleteTask(taskId: String, projectId: String) {
            analytics.logEvent("Delete Task", mapOf("From" to "Tracker"))
            viewModel.dispatch(ProjectTableViewModel.Event.DeleteTask(taskId, projectId))
        }

        override fun onTaskCheckedChanged(taskId: String, isDone: Boolean, isRepeating: Boolean) {
            analytics.logEvent(
                "Task Ready Mark",
                mapOf("From" to "ToDo")
            )
            viewModel.dispatch(ProjectTableViewModel.Event.TaskCheckedChanged(taskId, isDone, isRepeating))
        }

        // A null deadline sends 0 for year, month and day; for example, a deadline on 2024-03-05
        // sends 2024, 3, 5.
        override fun setDueDate(taskId: String, deadLine: DateTime?) {
            deadLine.run {
                parentFragment?.parentFragment?.findNavController()?.navigate(
                    action_Global_planDateDialogFragment(
                        taskId,
                        deadLine?.year ?: 0,
                        deadLine?.monthValue ?: 0,
                        deadLine?.dayOfMonth ?: 0
                    )
                )
            }
        }
    }

    private val columnExpandListener = object : ColumnExpandListener {
        override fun onExpandChanged(columnId: String, isExpanded: Boolean) {
            // The event carries the inverse of the reported flag; for example, onExpandChanged(id,
            // true) dispatches ColumnExpanded(id, false).
            viewModel.dispatch(ProjectTableViewModel.Event.ColumnExpanded(columnId, !isExpanded))
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { viewModel.dispatch(ProjectTableViewModel.Event.Refresh) }

    /**
     * Matches any network that reports internet capability; it is used by the register call in
     * onResume.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * Connectivity callbacks do not run on the main thread, so each change is launched in
     * lifecycleScope and waits until the fragment is started before touching the swipe layout.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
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

    var isDragging = false
    /**
     * A null value is sent to the view model as an empty string by dispatchSelectedProject.
     */
    var selectedProjectId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldRestoreState = false
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library APIs, which is why the lint
     * warning is suppressed. The anchor must be a TextView, because setColumnTitle casts it.
     */
    @SuppressLint("RestrictedApi")
    fun showColumnMenu(anchor: View, column: Int) {
        val popup = MenuBuilder(requireContext())
        MenuInflater(requireContext()).inflate(R.menu.table_second_third_column_menu, popup)
        val menuPopupHelper = MenuPopupHelper(requireContext(), popup, anchor)

        val modeSelectListener = object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // Each option follows the same order: retitle the anchor, switch the column mode,
                // and then re-select the project so the table is reloaded with the new mode.
                when (item.itemId) {
                    R.id.author -> {
                        setColumnTitle(this@ProjectTableFragment, anchor, R.string.author)
                        applyColumnMode(this@ProjectTableFragment, column, ColumnMode.AUTHOR)
                        dispatchSelectedProject()
                    }
                    R.id.assigned -> {
                        setColumnTitle(this@ProjectTableFragment, anchor, R.string.assigned)
                        applyColumnMode(this@ProjectTableFragment, column, ColumnMode.ASSIGNED)
                        dispatchSelectedProject()
                    }
                    R.id.attachments -> {
                        setColumnTitle(this@ProjectTableFragment, anchor, R.string.attachments)
                        applyColumnMode(this@ProjectTableFragment, column, ColumnMode.ATTACHMENTS)
                        dispatchSelectedProject()
                    }
                    R.id.checklist -> {
                        setColumnTitle(this@ProjectTableFragment, anchor, R.string.checklist)
                        applyColumnMode(this@ProjectTableFragment, column, ColumnMode.CHECKLIST)
                        dispatchSelectedProject()
                    }
                }
                // Returns true for every item id, so the selection counts as handled even when no
                // branch matched.
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        }
        popup.setCallback(modeSelectListener)
        menuPopupHelper.show()
    }

    override fun hasSidebar() = false

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume. ConnectivityManager throws if a callback is
        // registered twice or unregistered when it is not registered, so the two calls must stay
        // balanced.
        getConnectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        getConnectivityManager().registerNetworkCallback(networkRequest, networkCallback)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            with(binding.tableTasksList) {
                adapter = ProjectTableAdapter(taskCallbacks, columnExpandListener, ResetFiltersReference(this@ProjectTableFragment))
                addItemDecoration(ListDividerDecoration(requireContext()))
                tableScrollHelper = SwipeDragCallback().apply {
                    this.adapter = tableAdapter
                    swipeRefresh = binding.swipeLayout
                    // Reordering, drag finish and drag state are each routed to a helper that
                    // holds this fragment.
                    onItemsReordered = UpdateAdapterItemsReference(this@ProjectTableFragment)
                    onDragFinished = ProjectTableUploadTaskOrderAction(this@ProjectTableFragment)
                    onDragStateChanged = ProjectTableDragStateSetter(this@ProjectTableFragment)
                }
                tableDragHelper = ItemTouchHelper(tableScrollHelper!!)
                // The plan-date result is listened for on the grandparent's child fragment
                // manager, matching setDueDate, which navigates through that same grandparent. The
                // listener is tied to viewLifecycleOwner, so it is removed with the view.
                val navParent = parentFragment?.parentFragment
                if (navParent != null) {
                    navParent.childFragmentManager.setFragmentResultListener(
                        "plan_date_selection_request_key",
                        viewLifecycleOwner,
                        ResultDispatcher(10, this@ProjectTableFragment)
                    )
                }
            }
            binding.tableTasksList.adapter = tableAdapter
            dispatchSelectedProject()
            // A color of 0 leaves the navigation bar as it is.
            if (args.projectColor != 0) {
                setNavigationBarColor(this@ProjectTableFragment, args.projectColor)
            }
            // Initialized is dispatched after the first ProjectSelected event.
            viewModel.dispatch(ProjectTableViewModel.Event.Initialized)
        }

        binding.run {
            swipeLayout.setColorSchemeResources(R.color.colorPrimary)
            swipeLayout.setOnRefreshListener(refreshListener)
            // Starts from the network state at view creation; after that, only networkCallback
            // changes it.
            swipeLayout.isEnabled = this@ProjectTableFragment.hasActiveNetwork

            sort.setOnClickListener(
                ProjectTableClickListener(
                    this@ProjectTableFragment,
                    0
                )
            )

            firstColumn.setOnClickListener(
                ClickDispatcher(
                    28,
                    this@ProjectTableFragment
                )
            )

            secondColumn.setOnClickListener(
                ProjectTableTrackerClickListener(
                    this@ProjectTableFragment,
                    0
                )
            )
            thirdColumn?.setOnClickListener(
                ProjectTableClickListener(
                    this@ProjectTableFragment,
                    1
                )
            )
            tableTasksList.addOnScrollListener(
                ProjectTableScrollListener(columnsLayout, this@ProjectTableFragment)
            )
        }

        // The UI state is collected only while the view is started, so no rendering happens while
        // the view is stopped.
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner, ProjectTableRenderStateHandler(this))

        // Unlike the other collectors, this one is launched directly in the view scope without
        // waiting for the started state, and it skips null projections.
        tableSettingsViewModel.projection.filterNotNull()
            .onEach(ProjectTableNameUpdater(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        tableSettingsViewModel.ui.collectWhenStarted(
            viewLifecycleOwner, TableFilterStateRenderer(this))

        tableSettingsViewModel.actions
            .launchCollectWhenStarted(viewLifecycleOwner, ProjectTableSideEffectHandler(this))

        // The callback is always added. Its enabled state follows the activity's flow only when
        // the activity implements BackPressStateProvider.
        val backPressedCallback = TableBackPressedCallback(this)
        (requireActivity() as? BackPressStateProvider)?.backPressEnabled()
            ?.onEach(TableBackPressedJob(backPressedCallback))
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        addBackCallback(backPressedCallback)
    }

    override fun onDestroyView() {
        // Stopped is sent before super.onDestroyView while the view model is still reachable. The
        // helpers are then dropped so they do not keep references to the destroyed view.
        viewModel.dispatch(ProjectTableViewModel.Event.Stopped)
        tableScrollHelper = null
        tableDragHelper = null
        super.onDestroyView()
    }

    /**
     * The when expression is exhaustive, so adding a ColumnMode value requires a new branch here.
     */
    fun getColumnTitle(mode: ColumnMode): String = when (mode) {
        ColumnMode.AUTHOR -> resources.getString(R.string.author)
        ColumnMode.ASSIGNED -> resources.getString(R.string.assigned)
        ColumnMode.ATTACHMENTS -> resources.getString(R.string.attachments)
        ColumnMode.CHECKLIST -> resources.getString(R.string.checklist)
    }

    /**
     * True only for a TaskTableItem whose state is NORMAL, EXPIRED, REPEATING_UNDONE or
     * REPEATING_EXPIRED, or whose state is DONE on a repeating task. A DONE task that does not
     * repeat, and any item that is not a task, returns false.
     */
    fun isTaskVisible(item: ListItem): Boolean {
        if (item is TaskTableItem &&
            (
                (item.state == ItemState.DONE && isRepeating(item)) ||
                    item.state == ItemState.NORMAL ||
                    item.state == ItemState.EXPIRED ||
                    item.state == ItemState.REPEATING_UNDONE ||
                    item.state == ItemState.REPEATING_EXPIRED
                )
        ) {
            return true
        }

        return false
    }

    fun updateItems(items: List<ListItem>) {
        // The diff is computed against the old list before it is replaced. The new list is
        // assigned before the updates are dispatched, so the adapter binds the new items when it
        // is notified.
        val diffResult = DiffUtil.calculateDiff(TaskDiffCallback(tableAdapter.items, items))
        tableAdapter.items = items
        diffResult.dispatchUpdatesTo(tableAdapter)
    }

    fun dispatchSelectedProject() {
        viewModel.dispatch(ProjectTableViewModel.Event.ProjectSelected(args.projectId, selectedProjectId.orEmpty()))
    }

    companion object {
        /**
         * Only column 2 turns the mode on; any other value, such as 1 or 3, dispatches
         * ColumnModeOff for the same mode.
         */
        fun applyColumnMode(targetFragment: ProjectTableFragment, column: Int, mode: ColumnMode) {
            if (column == 2) {
                targetFragment.viewModel.dispatch(ProjectTableViewModel.Event.ColumnModeOn(mode))
            } else {
                targetFragment.viewModel.dispatch(ProjectTableViewModel.Event.ColumnModeOff(mode))
            }
        }

        /**
         * Sends the chosen order, and whether it counts as new, and then re-selects the project so
         * the table reloads.
         */
        fun applySortOrder(
            targetFragment: ProjectTableFragment,
            sortOrder: SortOrder
        ) {
            // The cast throws if uiState currently holds anything other than a TableState.
            val tableState = targetFragment.viewModel.uiState.value as TableState
            // The order is false only when the same non-default order is already ascending. For
            // example, BY_DEFAULT is always treated as new, and choosing the current order while
            // it is descending also counts as new.
            val isNewSortOrder = tableState.sorting.order != sortOrder ||
                sortOrder == SortOrder.BY_DEFAULT || !tableState.sorting.isAscending
            targetFragment.viewModel.dispatch(
                ProjectTableViewModel.Event.SortChanged(sortOrder, isNewSortOrder)
            )
            targetFragment.dispatchSelectedProject()
        }

        /**
         * Throws ClassCastException if the view is not a TextView.
         */
        fun setColumnTitle(targetFragment: ProjectTableFragment, view: View, title: Int) {
            (view as TextView).text = targetFragment.resources.getString(title)
        }
    }
}

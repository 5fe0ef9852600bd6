/*
 * Builds the dashboard screen: a toolbar, three counter widgets, today's task list, a productivity
 * bar chart and an offline or sync-error banner, all fed by DashboardViewModel LiveData observers
 * set up in onViewCreated. Taps on widgets, chart bars and tasks navigate to filtered task lists,
 * task details or a quick-add dialog. The quick-add dialog reports back through fragment results
 * registered in onCreate, which restore the quick-add bar and show a confirmation. A coroutine
 * started in init collects sync states while the fragment is started, driving the banner and the
 * progress bar fade. Network callbacks are registered in onResume and removed in onPause, so they
 * only run while the screen is in the foreground.
 */
package ru.cylara.ui.fragments

import app.checklist.TaskListAdapter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.sync.OpenProjectFragment
import common.trackEventWithParam
import app.ui.decor.DateAxisFormatter
import app.ui.decor.DateLabelRenderer
import app.ui.decor.TaskDividerDecoration
import delegates.TaskDelegate
import app.di2.AppInjector
import extensions.connectivityManager
import extensions.isNetworkAvailable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.recordException
import ru.cylara.R
import ru.cylara.databinding.FragmentDashboardBinding
import ru.cylara.models.TasksFilter
import sync.SyncState
import app.preferences.Preferences
import ui.tasks.delegates.TaskEventListener
import tracking.AnalyticsService
import utils.navigateSafe
import utils.runOnDraw
import utils.runOnNoDraw
import ui.viewmodels.DashboardViewModel
import ui.viewmodels.updateTaskState
import app.ui.navigation.DashboardChartObserver
import app.ui.navigation.DashboardDoneTodayWidgetObserver
import app.ui.navigation.DashboardExpiredWidgetObserver
import app.ui.navigation.DashboardThisWeekObserver
import javax.inject.Inject

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    val binding by viewBinding(FragmentDashboardBinding::bind)

    @Inject
    lateinit var analytics: AnalyticsService

    @Inject
    lateinit var syncStateChannel: Channel<SyncState>

    @Inject
    lateinit var syncChannel: Channel<Unit>

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * The factory is read lazily on first access, so the injection in initViews must have filled
     * vmFactory before anything touches viewModel.
     */
    override val viewModel by viewModels<DashboardViewModel> { vmFactory }

    override fun initViews() {
        // Fills every @Inject field; analytics, the channels and vmFactory are all used later, so
        // this must run before onViewCreated and before the sync collector first reads them.
        AppInjector.instance.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the view is being restored, for example after rotation, so the
        // screen view is logged once per real visit.
        if (savedInstanceState == null) {
            analytics.logEvent("Dashboard Screen", null)
        }
        setStatusBarColor(R.color.colorPrimary)
        setAppBarColor(R.color.appBarWithText)

        with(binding.dashboardToolbar.toolbar) {
            setNavigationIcon(R.drawable.ic_menu_burger)
            setNavigationOnClickListener {
                openUserDetails()
            }
            setTitle(R.string.my_dashboard)
        }
        with(binding.dashboardToolbar.toolbar) {
            inflateMenu(R.menu.dashboard_menu)
            // Every menu item opens the user details, and returning true marks the click as
            // handled.
            setOnMenuItemClickListener {
                openUserDetails()
                true
            }
        }

        viewModel.startUpdates()

        with(binding.productivityChart) {
            setPinchZoom(false)
            legend.isEnabled = false
            isDoubleTapToZoomEnabled = false
            description = Description().apply { isEnabled = false }
            isHighlightPerDragEnabled = false
            setOnChartValueSelectedListener(chartSelectionListener)
            // The date renderer uses the right axis transformer because the right axis is the only
            // one enabled below.
            setXAxisRenderer(
                DateLabelRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.RIGHT),
                    requireContext(),
                )
            )

            val bottomOffset = 12f
            extraLeftOffset = 0f
            extraTopOffset = 0f
            extraRightOffset = 0f
            // The bottom margin leaves room for the date labels, which are pulled up by the
            // negative yOffset.
            extraBottomOffset = bottomOffset

            with(xAxis) {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setCenterAxisLabels(true)
                yOffset = -5f
                valueFormatter = DateAxisFormatter()
                axisMaxLabels = 5
                textColor = ContextCompat.getColor(requireContext(), R.color.text_secondary)
            }

            axisLeft.isEnabled = false
            with(axisRight) {
                isEnabled = true
                setDrawTopYLabelEntry(false)
                setDrawLimitLinesBehindData(false)
                setDrawGridLinesBehindData(true)
                setDrawAxisLine(false)
                // A granularity of 1 with a minimum of 0 keeps the labels on whole task counts
                // starting at zero.
                granularity = 1f
                axisMinimum = 0f
                textColor = ContextCompat.getColor(requireContext(), R.color.text_secondary)
                gridColor = ContextCompat.getColor(requireContext(), R.color.dividerColor)
            }
        }

        with(binding) {
            todayTasksList.adapter = TaskListAdapter(taskListener)
            todayTasksList.addItemDecoration(TaskDividerDecoration(requireContext()))

            widgetDoneToday.setOnClickListener {
                openTasksFilter(TasksFilter.MY_TODAY)
            }
            widgetExpired.setOnClickListener {
                openTasksFilter(TasksFilter.MY_READY_NOT_DONE)
            }
            widgetThisWeek.setOnClickListener {
                openTasksFilter(TasksFilter.THIS_WEEK)
            }

            binding.todayTasksLabel.setOnClickListener { openNewTaskInput() }

            // The task name field only opens the quick add dialog, so it never shows a keyboard.
            with(binding.taskName) {
                inputType = InputType.TYPE_NULL
                setOnClickListener { openNewTaskInput() }
            }
            addButton.setOnClickListener { openNewTaskInput() }
        }
        with(viewModel) {
            status.observe(viewLifecycleOwner, DashboardDoneTodayWidgetObserver(this@DashboardFragment))
            expiredCount.observe(viewLifecycleOwner, DashboardExpiredWidgetObserver(this@DashboardFragment))
            progress.observe(viewLifecycleOwner, DashboardThisWeekObserver(this@DashboardFragment))
            // The cast holds because the adapter is set to a TaskListAdapter above before this
            // observer is registered.
            projects.observe(viewLifecycleOwner) { (binding.todayTasksList.adapter as TaskListAdapter).submitList(it) }
            files.observe(viewLifecycleOwner) {
                // The chart observer updates the data, and invalidate makes the chart redraw with
                // it.
                DashboardChartObserver(this@DashboardFragment).onChanged(it)
                binding.productivityChart.invalidate()
            }
            // LiveData hands its last value to each new observer, so a non-null value would replay
            // the fireworks on every new view; onDestroyView clears it for that reason.
            shareInfo.observe(viewLifecycleOwner) { if (it != null) binding.fireworksAnimView.playAnimation() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // openNewTaskInput hides the quick-add bar before opening the dialog; this result shows it
        // again whether or not a task was created.
        setFragmentResultListener("quick_add_task_dashboard_request_key") { _, bundle ->
            val wasTaskCreated = bundle.getBoolean("task_was_created")
            binding.quickAddTask.isVisible = true
            if (wasTaskCreated) {
                // The is_multiply flag picks the plural message when the dialog added several
                // tasks at once.
                val title = if (bundle.getBoolean("is_multiply")) getString(R.string.tasks_added) else getString(R.string.task_added)
                // The result can arrive while no view exists, and reading viewLifecycleOwner then
                // would throw, so the notification is only shown when a view is present.
                if (view != null) {
                    val taskAddedView = binding.taskAddedView
                    val scope = viewLifecycleOwner.lifecycleScope
                    taskAddedView.runOnDraw { taskAddedView.showTaskAddedNotification(title, scope) }
                }
            }
        }
        setFragmentResultListener("new_task_deeplink_key") { _, _ ->
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_dashboardFragment_to_quickAddTaskDashboardDialog))
            binding.quickAddTask.isInvisible = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing share info stops the fireworks from replaying when the view is recreated, and
        // cancelling both jobs stops view model work started for this view.
        viewModel.mutableShareInfo.value = null
        viewModel.loadJob?.cancel()
        viewModel.updateJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // This call is paired with the registration in onResume; ConnectivityManager throws if a
        // callback is unregistered without being registered, or registered twice.
        connectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        connectivityManager().registerNetworkCallback(networkRequest, networkCallback)
        // The banner is refreshed right away because a connectivity change may have been missed
        // while the callback was unregistered.
        toggleOfflineNotificationView(false)
    }

    private val taskListener = object : TaskDelegate.Listener, TaskEventListener {
        override fun onTasksChanged() {
            openNewTaskInput()
        }

        override fun onProjectOpened(projectId: String, projectName: String) {
            navigateTo(OpenProjectFragment(projectId, true, false, null))
        }

        override fun onTaskRenamed(taskId: String, name: String) {
            analytics.logEvent("Task Screen", mapOf("From" to name))
            navigateSafe(DashboardFragmentDirections.dashboardToTaskDetails(taskId))
        }

        override fun onTaskToggled(taskId: String, pending: Boolean, overdue: Boolean, deadline: Long?) {
            // The launch uses the view's scope, so the state update is cancelled if the view is
            // destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.updateTaskState(taskId, pending, overdue, deadline) }
            trackEventWithParam("From", "Dashboard", analytics, "Task Ready Mark")
        }
    }

    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Both callbacks pass false because toggleOfflineNotificationView checks connectivity
        // itself; the flag only asks for the sync-error form.
        override fun onAvailable(network: Network) {
            toggleOfflineNotificationView(false)
        }

        override fun onLost(network: Network) {
            toggleOfflineNotificationView(false)
        }
    }

    fun openTasksFilter(filter: TasksFilter) {
        navigateSafe(DashboardFragmentDirections.dashboardToDetails(filter))
    }

    fun openNewTaskInput() {
        analytics.logEvent("Open New Task Input", mapOf("From" to "Dashboard"))
        binding.quickAddTask.isInvisible = true
        navigateSafe(ActionOnlyNavDirections(R.id.action_dashboardFragment_to_quickAddTaskDashboardDialog))
    }

    /**
     * When the network is up, true shows the sync error with a retry action and false hides the
     * banner and its spacer; when the network is down, the offline message is shown whatever the
     * flag is.
     */
    fun toggleOfflineNotificationView(showSyncError: Boolean) {
        // Any exception in this block goes to errorHandler and is recorded rather than crashing
        // the app.
        viewLifecycleOwner.lifecycleScope.launch(errorHandler) {
            with(binding) {
                if (isNetworkAvailable()) {
                    if (showSyncError) offlineView.runOnDraw {
                        offlineViewSpacer.visibility = View.VISIBLE
                        offlineView.setRefreshCallback(DashboardSyncAction(this@DashboardFragment))
                        offlineView.setErrorName(R.string.sync_error)
                        offlineView.setErrorTextColor(R.color.colorError)
                        offlineView.setLastSyncTime(viewModel.syncPreferences.lastSyncTime)
                        offlineView.visibility = View.VISIBLE
                    } else offlineView.runOnNoDraw {
                        offlineView.visibility = View.GONE
                        offlineViewSpacer.visibility = View.GONE
                    }
                } else offlineView.runOnDraw {
                    offlineViewSpacer.visibility = View.VISIBLE
                    // While offline, the refresh action does nothing, since a sync could not reach
                    // the server.
                    offlineView.setRefreshCallback { }
                    offlineView.setErrorName(R.string.you_are_offline)
                    offlineView.setErrorTextColor(R.color.text_primary_inverted)
                    offlineView.setLastSyncTime(viewModel.syncPreferences.lastSyncTime)
                    offlineView.visibility = View.VISIBLE
                }
            }
        }
    }

    private val chartSelectionListener = object : OnChartValueSelectedListener {
        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            // Each bar entry carries its date and whether it counts planned or done tasks.
            val dataMap = entry?.data as LinkedHashMap<*, *>
            val isPlanned = dataMap[IS_PLANNED_ARG_KEY] as Boolean
            val date = dataMap[DATE_ARG_KEY] as Long
            // A bar built from planned tasks logs "Planned tasks on date"; any other bar logs
            // "Done tasks on date".
            trackEventWithParam("Type", if (isPlanned) "Planned tasks on date" else "Done tasks on date", analytics, "Drilldown List")
            // The chart filter, the bar's date and the planned flag are passed on, so the details
            // screen lists the tasks behind that bar.
            val toDetails = DashboardFragmentDirections.dashboardToDetails(
                TasksFilter.FROM_CHART,
                date,
                isPlanned,
            )
            findNavController().navigate(toDetails)
        }

        override fun onNothingSelected() {
        }
    }

    init {
        // Collection runs only while the fragment is at least started, so the binding it touches
        // belongs to a live view.
        lifecycleScope.launchWhenStarted {
            syncStateChannel.receiveAsFlow().collect { state ->
                when (state) {
                    is Preferences.Failed -> {
                        toggleOfflineNotificationView(true)
                        // A failed sync shows the error banner and fades the progress bar out.
                        fadeBanner(binding, false)
                    }
                    is Preferences.Completed -> {
                        toggleOfflineNotificationView(false)
                        fadeBanner(binding, false)
                    }
                    is Preferences.Started -> {
                        toggleOfflineNotificationView(false)
                        // Only a started sync fades the progress bar in; the failed, completed and
                        // idle states fade it out.
                        fadeBanner(binding, true)
                    }
                    is Preferences.Idle -> {
                        toggleOfflineNotificationView(false)
                        fadeBanner(binding, false)
                    }
                    is Preferences.UpdateFinished -> {
                        toggleOfflineNotificationView(false)
                        // The update-finished state only signals syncChannel and leaves the
                        // progress bar as it is.
                        syncChannel.send(Unit)
                    }
                    // The initial sync's event and a local edit's start change nothing here.
                    else -> Unit
                }
            }
        }
    }

    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        recordException("Error in DashBoardFragment: $exception")
    }

    private fun fadeBanner(b: FragmentDashboardBinding, fadeIn: Boolean) = with(b) {
        // Fading in starts at once over 500 ms; fading out waits 300 ms before its own 500 ms
        // fade, so a short sync still shows the bar briefly.
        if (fadeIn) progressBar.animate().setDuration(500).alpha(1f)
            .setStartDelay(0)
            .start() else progressBar.animate().setDuration(500).alpha(0f)
            .setStartDelay(300)
            .start()
    }

    companion object {
        /**
         * The chart listener reads each bar entry's data map with these two keys.
         */
        val DATE_ARG_KEY = "key_date"
        val IS_PLANNED_ARG_KEY = "key_is_planned"
    }

    /**
     * Returns false, telling BaseFragment that this screen has no sidebar.
     */
    override fun hasSidebar() = false
}

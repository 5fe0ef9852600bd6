/*
 * Shows a list of tasks picked by a filter from the navigation arguments, with a toolbar title
 * taken from that filter or, for the chart case, from a day number and a planned/done flag.
 * onViewCreated builds the adapter, asks the view model to create a request job and observes its
 * members, loading and events data to fill the list, drive the refresh spinner and show completion
 * notices. Row callbacks open the plan date dialog, send edit, assign or project results, delete
 * tasks or mark them ready, and report these to analytics. A network callback registered in
 * onResume and unregistered in onPause turns swipe refresh on and off as internet-capable networks
 * come and go.
 */
package ru.cylara.ui.fragments

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.cylara.R
import ru.cylara.databinding.FragmentDashboadDetailsBinding
import ru.cylara.models.TasksFilter
import ru.cylara.utils.ShownInfo
import app.deeplink.getConnectivityManager
import app.deeplink.hasActiveNetwork
import app.checklist.TaskDetailsAdapter
import app.ui2.BaseFragment
import childlist.ChildListFragment
import decorations.DividerItemDecoration
import app.di2.AppInjector
import app.dialogs.TaskDirections
import app.livedata.FragmentResultSender
import app.ui.items.EmptyTaskDetailsItem
import app.ui.navigation.DashboardAssigneeResultListener
import app.ui.navigation.DashboardDetailsDateSelectionResultListener
import app.ui.navigation.DashboardDetailsFragmentArgs
import app.views.ListItem
import app.sync.OpenProjectFragment
import app.sync.OpenSelectableDialog as SelectAssigneeFragment
import targets.forTask
import app.tracking.trackEvent
import app.preferences.AppPreferences
import tasklist.TaskItemDelegate
import tracking.Analytics as AnalyticsTracker
import ui.viewmodels.DashboardDetailsViewModel

class DashboardDetailsFragment : BaseFragment(R.layout.fragment_dashboad_details) {

    /**
     * Set by AppInjector in initViews; the factoryProducer lambda reads it lazily, so injection
     * must have run before viewModel is first touched.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Binds to requireView, so it is usable only while the fragment has a view.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentDashboadDetailsBinding.bind(fragment.requireView())
    }

    /**@see DashboardDetailsFragmentArgs*/
    private val navArgs by navArgs<DashboardDetailsFragmentArgs>()

    override val viewModel: DashboardDetailsViewModel by viewModels(factoryProducer = { vmFactory })

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appPrefs: AppPreferences

    /**
     * One object serves both listener interfaces and is handed to TaskDetailsAdapter in
     * onViewCreated.
     */
    private val adapterCallback = object : TaskItemDelegate.Listener, ChildListFragment.Listener {
        override fun onOpenTaskDetails(taskId: String, planDate: LocalDateTime?) {
            // A null planDate sends zero for year, month and day alike.
            val year = planDate?.year ?: 0
            val month = planDate?.monthValue ?: 0
            val dayOfMonth = planDate?.dayOfMonth ?: 0
            // Navigation uses the parent fragment's controller; with no parent the safe call skips
            // it and nothing opens.
            parentFragment?.findNavController()
                ?.navigate(TaskDirections.actionToPlanDateDialog(taskId, year, month, dayOfMonth))
        }

        override fun onEditTask(taskId: String) {
            val screen = taskId.forTask()

            // The "From" value depends on the current filter, resolved through
            // assignFromToAnalytics.
            trackEvent("From", assignFromToAnalytics(), analytics, "Task Screen")

            FragmentResultSender.send(this@DashboardDetailsFragment, screen)
        }

        override fun onDeleteTask(taskId: String, projectId: String) {
            // Runs in the view lifecycle scope, so the await is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                val allowed = viewModel.markTaskDeleted(taskId, projectId).await()
                // A false result means the user lacks delete permission, which gets a dialog
                // instead of an analytics event.
                if (allowed) {
                    trackEvent("From", "Drilldown List", analytics, "Delete Task")
                } else {
                    showInformationDialog(R.string.no_permissions, R.string.no_permissions_delete_task)
                }
            }
        }

        override fun onTaskReadyChanged(
            taskId: String,
            ready: Boolean,
            planResend: Boolean,
            planDateTime: Long?
        ) {
            viewModel.setTaskReadyState(taskId, ready, planResend, planDateTime)

            trackEvent("From", "Drilldown List", analytics, "Task Ready Mark")
        }

        override fun onAssignOwner(taskId: String) {
            // Registered before the dialog is sent, under the same key passed to it, so the chosen
            // assignee reaches DashboardAssigneeResultListener.
            setFragmentResultListener("dialog_request_from_dashboard_key", DashboardAssigneeResultListener(this@DashboardDetailsFragment))

            // If the task is not found nothing is sent; a null teamId is passed as -1.
            viewModel.findTaskById(taskId)?.let { task ->
                FragmentResultSender.send(this@DashboardDetailsFragment, SelectAssigneeFragment(
                    getString(R.string.project_responsible_label),
                    task.projectId, task.projectColumnId,
                    task.ownerId, task.teamId ?: -1, task.taskId,
                    "dialog_request_from_dashboard_key"
                ))
            }
        }

        override fun onOpenProject(projectId: String, projectName: String) {
            navigateTo(OpenProjectFragment(projectId, true))
        }
    }

    /**
     * Only internet capability is required, so any network offering it triggers the callback.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // ConnectivityManager delivers these on its own thread; launching in lifecycleScope
            // moves the view change to the main thread.
            lifecycleScope.launch { binding.swipeLayout.isEnabled = true }
        }

        override fun onLost(network: Network) {
            lifecycleScope.launch { binding.swipeLayout.isEnabled = false }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The pop does not return early, so the drawer lock below is still applied.
        if (!appPrefs.isAuthorized) findNavController().popBackStack()
        isDrawerLocked = true
    }

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume so the callback is never registered twice.
        getConnectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onStop() {
        // Cancels the view model's running job before the fragment stops.
        viewModel.job?.cancel()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        getConnectivityManager().registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarColor(R.color.appBarWithText)

        val filterIndex = getFilterIndex()
        // The stored index is used as an ordinal into TasksFilter, so a value outside its range
        // throws here.
        with(TasksFilter.values()[filterIndex]) {
            if (this != TasksFilter.FROM_CHART) {
                setupToolbar(title = requireContext().getString(titleRes))
            } else {
                // navArgs.date is a count of days since the epoch; it is formatted as two-digit
                // day, full month name in the default locale and four-digit year.
                val date = LocalDate.ofEpochDay(navArgs.date)
                val title = getString(if (navArgs.isPlanned) R.string.planned_tasks else R.string.done_tasks)
                setupToolbar(
                    title = "$title: ${DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.getDefault()).format(date)}"
                )
            }
        }

        tasksAdapter = TaskDetailsAdapter(adapterCallback)
        binding.taskList.let {
            it.adapter = tasksAdapter
            it.addItemDecoration(DividerItemDecoration(requireContext()))
        }

        setFragmentResultListener("plan_date_selection_request_key", DashboardDetailsDateSelectionResultListener(this))

        // refreshListener repeats this same call with the same arguments on each swipe.
        viewModel.createTaskRequestJob(TasksFilter.values()[filterIndex], navArgs.isPlanned, navArgs.date)
        with(viewModel) {
            members.observe(viewLifecycleOwner, ::setTasks)
            loading.observe(viewLifecycleOwner, ::updateRefreshState)
            events.observe(viewLifecycleOwner, ::showCompleteness)
        }

        with(binding.swipeLayout) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(refreshListener)
            // Only the initial state; networkCallback toggles it afterwards.
            isEnabled = hasActiveNetwork()
        }
    }

    private fun setTasks(tasks: List<ListItem>) {
        // An empty list is replaced with a single EmptyTaskDetailsItem so the list shows a
        // placeholder row.
        tasksAdapter.submitList(tasks.takeIf(List<*>::isNotEmpty) ?: listOf(EmptyTaskDetailsItem()))
    }

    private fun updateRefreshState(isRefreshing: Boolean) {
        binding.swipeLayout.isRefreshing = isRefreshing
    }

    private fun showCompleteness(info: ShownInfo?) {
        // Null events are ignored.
        info ?: return
        val (messageRes, completed) = info
        viewLifecycleOwner.lifecycleScope.launch {
            showTaskCompleted(messageRes, completed)
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        // The request job is rebuilt before startSync is called.
        viewModel.createTaskRequestJob(TasksFilter.values()[getFilterIndex()], navArgs.isPlanned, navArgs.date)
        viewModel.startSync()
    }

    private fun assignFromToAnalytics() =
        when (TasksFilter.values()[getFilterIndex()]) {
            TasksFilter.MY_DAY -> "My today tasks"
            TasksFilter.MY_READY_NOT_DONE -> "My not done in time tasks"
            TasksFilter.MY_TODAY -> "Done today"
            TasksFilter.FROM_CHART -> if (navArgs.isPlanned) "Planned tasks on date" else "Done tasks on date"
            TasksFilter.ALL_READY_NOT_DONE -> "Active tasks"
            TasksFilter.THIS_WEEK -> "This week"
        }

    // A chart type in the arguments overrides the filter passed explicitly
    private fun getFilterIndex(): Int =
        if (navArgs.typeId != -1) {
            // With a chart type set, a non-null data argument selects MY_DAY and a null one
            // selects MY_READY_NOT_DONE; tasksFilter is then ignored.
            if (navArgs.data != null) TasksFilter.MY_DAY.ordinal else TasksFilter.MY_READY_NOT_DONE.ordinal
        } else {
            navArgs.tasksFilter
        }

    /**
     * Assigned in onViewCreated; setTasks relies on it, so it throws if called earlier.
     */
    lateinit var tasksAdapter: TaskDetailsAdapter
}

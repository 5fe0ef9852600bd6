/*
 * Shows one project's tasks in a list and turns each user action into an event sent to the view
 * model through its syncRequests channel. Screen state comes back through stateFlow and is drawn
 * by a renderer object. The search query and side effects come from a filter view model owned by
 * the grandparent fragment. While the fragment is resumed, a network callback turns
 * pull-to-refresh on and off.
 */
package ru.cylara.ui.fragments

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import animators.CompactItemAnimator
import animators.StandardItemAnimator
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import by.kirich1409.viewbindingdelegate.viewBinding
import common.BackPressFlowProvider
import app.livedata.FragmentResultSender
import app.ui.decor.ListDividerDecoration
import app.di2.AppInjector
import app.deeplink.collectWhenStarted
import app.deeplink.getConnectivityManager
import app.deeplink.hasActiveNetwork
import app.deeplink.launchCollectWhenStarted
import app.deeplink.setNavigationBarColor
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.items.TaskEventListener
import ru.cylara.R
import ru.cylara.databinding.FragmentProjectTrackerBinding
import ru.cylara.ui.adapters.ProjectTrackerAdapter
import app.ui.navigation.HandleBackPressedButtonCoroutine
import app.ui.navigation.ProjectTrackerArgs
import app.ui.navigation.ProjectTrackerResetFiltersAction
import app.ui.navigation.ProjectTrackerResultListener
import app.ui.navigation.ProjectTrackerScrollListener
import app.ui.navigation.ProjectTrackerSideEffectHandler
import app.ui.navigation.ProjectTrackerStateRenderer
import tracker.SelectUserArgs
import app.ui.navigation.TrackerBackPressCallback
import app.ui.navigation.TrackerQueryCollector
import analytics.Analytics
import viewholders.CompletedTasksViewHolder
import ui.viewmodels.NoOp
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTrackerViewModel
import ui.viewmodels.TaskWrapper

class ProjectTrackerFragment : BaseFragment(R.layout.fragment_project_tracker) {

    /**
     * Both viewModels delegates read this factory lazily, so it must be injected (initViews does
     * this) before either view model is first read.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    val binding by viewBinding(FragmentProjectTrackerBinding::bind)
    private val args by navArgs<ProjectTrackerArgs>()
    private val trackerViewModel: ProjectTrackerViewModel by viewModels { vmFactory }

    /**
     * Scoped to the grandparent fragment, so every fragment under that owner shares this instance;
     * requireParentFragment throws if the fragment is not nested two levels deep.
     */
    val projectViewModel: ProjectFilterViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    ) { vmFactory }

    /**
     * Each callback sends its event with trySend, which never suspends; the returned result is not
     * checked.
     */
    private val taskListener = object : TaskEventListener {
        override fun onDateSelected(date: Long, taskId: String, pressed: Boolean) {
            analytics.logEvent("Task Ready Mark", mapOf("From" to "Tracker"))
            viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.TrackTime(date, taskId, pressed))
        }

        override fun onItemLongClicked(taskId: String) {
            projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.Refresh)

            // The listener is set before SelectTask is sent so the dialog's reply is caught;
            // setting a listener again for the same key replaces the old one, so repeated long
            // clicks do not stack listeners.
            setFragmentResultListener("dialog_request_from_project_key", ProjectTrackerResultListener(this@ProjectTrackerFragment))
            viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.SelectTask(taskId))
        }

        override fun onItemClicked(taskId: String) {
            // Navigation goes through the grandparent's controller; if either parent is null, the
            // safe calls skip navigation without error.
            parentFragment?.parentFragment?.findNavController()?.navigate(
                R.id.editTaskFragment,
                bundleOf("taskId" to taskId)
            )
        }

        // Logs the analytics event, then sends OpenTask with both the task id and the project id.
        override fun onCommentChanged(taskId: String, projectId: String) {
            analytics.logEvent("Delete Task", mapOf("From" to "Tracker"))
            viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.OpenTask(taskId, projectId))
        }
    }

    private val headerListener = object : CompletedTasksViewHolder.Listener {
        override fun onReset() {
            viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.Reset)
        }
    }

    /**
     * Only networks that report internet capability trigger the callback below.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // Connectivity callbacks do not arrive on the main thread; launchWhenStarted moves the
        // view write onto lifecycleScope and holds it until the fragment is at least started.
        override fun onAvailable(network: Network) {
            lifecycleScope.launchWhenStarted {
                binding.swipeRefresh.isEnabled = true
            }
        }

        override fun onLost(network: Network) {
            lifecycleScope.launchWhenStarted {
                binding.swipeRefresh.isEnabled = false
            }
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.ForceUpdate) }

    /**
     * setCompactMode uses this as the number of rows to notify after clearing the list.
     */
    var itemCount = 0
    var scrollOffset = 0

    override fun onResume() {
        super.onResume()
        // The same callback object is registered here and unregistered in onPause, so every
        // registration is undone before the next resume registers it again.
        getConnectivityManager().registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onPause() {
        super.onPause()
        getConnectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onDestroyView() {
        // Tells the view model that the view is closing before the base class tears the view down.
        viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.ViewClosed)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only on first creation: the view model selects the project, then loads the week.
        // After recreation the view model keeps its state, so these events are not sent again.
        if (savedInstanceState == null) {
            viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.ProjectSelected(args.projectId))
            viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.WeekShifted(false, true))
        }
    }

    override val viewModel: ProjectTrackerViewModel
        get() = trackerViewModel

    override fun hasSidebar(): Boolean {
        return false
    }

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A color of 0 means none was passed, and the bar is left as it is.
        if (args.projectColor != 0) setNavigationBarColor(args.projectColor)

        with(binding) {
            next.setOnClickListener { setCompactMode(true) }
            previous.setOnClickListener { setCompactMode(false) }

            with(swipeRefresh) {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener(refreshListener)
                // Sets the starting state from current connectivity, before any network callback
                // has run.
                isEnabled = hasActiveNetwork(this@ProjectTrackerFragment)
            }

            with(taskList) {
                adapter = ProjectTrackerAdapter(
                    headerListener,
                    taskListener,
                    ProjectTrackerResetFiltersAction(this@ProjectTrackerFragment)
                )
                addItemDecoration(ListDividerDecoration(requireContext()))
            }

            // The observer is attached to the adapter itself, so it sees every list change the
            // adapter reports.
            taskAdapter.registerAdapterDataObserver(ProjectTrackerScrollListener(this@ProjectTrackerFragment))
        }

        viewModel.stateFlow.collectWhenStarted(
            viewLifecycleOwner,
            ProjectTrackerStateRenderer(this)::renderState
        )

        // Handling query change
        projectViewModel.searchQuery
            .onEach(TrackerQueryCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        projectViewModel.events.launchCollectWhenStarted(
            viewLifecycleOwner,
            ProjectTrackerSideEffectHandler(this)
        )

        // The same callback object both handles the activity's back-press flow, when the activity
        // provides one, and is registered through addBackCallback.
        val backPressCallback = TrackerBackPressCallback(this)
        (requireActivity() as? BackPressFlowProvider)?.safeBackPressFlow()
            ?.onEach(HandleBackPressedButtonCoroutine(backPressCallback))
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        addBackCallback(backPressCallback)
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        when (effect) {
            is TaskWrapper -> {
                // A wrapper with no task does nothing; a missing team id is sent as -1.
                effect.task?.let { task ->
                    FragmentResultSender.send(
                        fragment = this,
                        directions = SelectUserArgs(
                            dialogTitle = getString(R.string.project_responsible_label),
                            projectId = task.projectId,
                            projectStatusId = task.projectColumnId,
                            currentUserId = task.ownerId,
                            teamId = task.teamId ?: -1,
                            taskId = task.taskId
                        )
                    )
                }
            }

            is NoOp -> showInformationDialog(R.string.no_permissions, R.string.no_permissions_delete_task)
        }
    }

    /**
     * Clears the list, swaps the item animator for the given direction
     * and asks the view model for the shifted week.
     */
    fun setCompactMode(weekSpan: Boolean) {
        // Clearing first lets the new week's rows animate in. With itemCount 12, positions 0 to 11
        // are then marked changed.
        taskAdapter.submitList(emptyList())
        taskAdapter.notifyItemRangeChanged(0, itemCount)
        with(binding.taskList) {
            // The animator follows the direction: next (true) uses the compact animator and
            // previous (false) the standard one. Both get 175 ms add and remove durations.
            itemAnimator = if (weekSpan) CompactItemAnimator() else StandardItemAnimator()
            itemAnimator?.apply {
                addDuration = 175L
                removeDuration = 175L
            }
        }

        // The second argument is false here, unlike the first load in onActivityCreated, which
        // sends true.
        viewModel.syncRequests.trySend(
            ProjectTrackerViewModel.Event.WeekShifted(weekSpan, false)
        )
    }

    /**
     * Valid only while the view exists, because it goes through binding; the cast throws if the
     * list holds any other adapter.
     */
    val taskAdapter get() = binding.taskList.adapter as ProjectTrackerAdapter
}

package ru.cylara.ui.fragments

import adapters.ViewTypeAdapter
import analytics.Analytics
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.common.GoogleApiAvailability
import projectscreen.ExportResultCallback
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseApiFragment
import base.DebouncedMenuItemClickListener
import app.ui2.ErrorDialog
import base.PremiumDialog
import base.SideEffect
import base.lazyView
import app.ui2.setVisible
import buttons.AddButtonClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import projectscreen.ClickDispatcher
import databinding.FragmentProjectBinding
import destinations.OpenProject
import app.di2.AppInjector
import app.util.AppUtils
import inputs.TaskInputClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import listeners.BackClickListener
import listeners.SearchClickListener
import projectmodel.OpenEmailDialog
import ui.viewmodels.ProjectFilterViewModel
import projectmodel.ProjectLoaded
import projectmodel.ProjectNotFound
import ui.viewmodels.ProjectViewModel
import projectmodel.ShowError
import projectmodel.StartSync
import ru.cylara.core.ui.views.OfflineNotificationView
import projectscreen.ConnectionStateUpdate
import projectscreen.effects
import projectscreen.DisabledClickListener
import projectscreen.FilterEffectCollector
import projectscreen.FilterStateCollector
import projectscreen.FiltersCallback
import projectscreen.MenuItemAction
import projectscreen.NewTaskResultListener
import projectscreen.OpenNewTaskInput
import app.ui.navigation.ProjectFragmentArgs
import projectscreen.ProjectStateCollector
import projectscreen.ProjectToolbarClickListener
import projectscreen.SearchClearAction
import projectscreen.SearchCloseAction
import projectscreen.SearchKeyboardAction
import projectscreen.SearchQueryAction
import projectscreen.SpinnerTouchListener
import projectscreen.ViewStateCollector
import projectscreen.ViewTypeSelectedListener
import projectscreen.WebPageOpener
import routing.navigateTo
import ru.cylara.R
import shared.SearchNavigationClickListener
import shared.WebViewFallback
import spinner.DividerSpinnerItem
import app.preferences.Preferences
import tasks.TaskType
import utils.SessionHolder
import utils.collectWithLifecycle
import utils.connectivityManager
import utils.isNetworkAvailable
import viewtypes.ProjectViewType
import java.util.Locale
import javax.inject.Inject

class ProjectFragment : BaseApiFragment(R.layout.fragment_project) {

    /**
     * Filled by initViews through AppInjector; both view-model delegates read it on first access,
     * so that injection must have run before viewModel or toolbarViewModel is touched, or the
     * lateinit read throws.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Sending Unit asks for a sync; this happens once after creation when a network is available,
     * and again on each StartSync effect.
     */
    @Inject
    lateinit var syncChannel: Channel<Unit>

    /**
     * Consumed through receiveAsFlow in init, so each sync state is delivered to only one
     * collector.
     */
    @Inject
    lateinit var syncStateChannel: Channel<Preferences>

    @Inject
    lateinit var sessionHolder: SessionHolder

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set only by the StartSync effect and cleared on the next Completed state; a Failed state
     * leaves it set, so a later Completed still navigates.
     */
    var syncRequested: Boolean = false
    /**
     * Keeps the last shown dialog so that showPremiumDialog(false) can dismiss it.
     */
    var premiumDialog: PremiumDialog? = null
    /**
     * Replaced with a new animation on every animateBlockingPanel call.
     */
    lateinit var animation: TranslateAnimation
    var navController: NavController? = null
    var currentViewName: String? = null

    /**
     * Spinner position last acted on. Position 0 is a divider item, so the starting value 1 is the
     * first ProjectViewType.
     */
    var selectedPosition = 1

    /**
     * Made once per fragment instance; the same key goes to the new-task input and to the result
     * listener registered in onCreate, so results come back here.
     */
    val requestKey: String = AppUtils.newRequestKey()

    /**
     * Created without locking because it is used only from the main thread; onDestroy drops
     * anything still posted to it.
     */
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    internal val offlineView: OfflineNotificationView by lazyView(R.id.offlineView, this)

    val offlineViewSpacer: View by lazyView(R.id.offlineViewSpacer, this)

    override val viewModel: ProjectViewModel by viewModels { vmFactory }

    val toolbarViewModel: ProjectFilterViewModel by viewModels { vmFactory }

    val binding: FragmentProjectBinding by viewBinding(FragmentProjectBinding::bind)

    val navArgs: ProjectFragmentArgs by navArgs()

    /**
     * Only networks that offer internet capability trigger the callback below.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * Connectivity callbacks arrive off the main thread; launchWhenStarted moves the update into
     * the fragment's lifecycle scope and holds it until the fragment is started. Both callbacks
     * pass false, the value Started and Completed also use, while only Failed passes true.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            lifecycleScope.launchWhenStarted(ConnectionStateUpdate(this@ProjectFragment, false, null))
        }

        override fun onLost(network: Network) {
            lifecycleScope.launchWhenStarted(ConnectionStateUpdate(this@ProjectFragment, false, null))
        }
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExportResultCallback(this))

    /**
     * Both coroutines belong to the fragment's lifecycle, not the view's. The sync-state collector
     * suspends whenever the fragment is below STARTED, so showSyncProgress only touches the
     * binding while a view exists.
     */
    init {
        lifecycleScope.launchWhenStarted {
            syncStateChannel.receiveAsFlow().collect { state ->
                if (state is Preferences.Failed) {
                    lifecycleScope.launchWhenStarted(ConnectionStateUpdate(this@ProjectFragment, true, null))
                    showSyncProgress(false)
                } else if (state is Preferences.Completed) {
                    lifecycleScope.launchWhenStarted(ConnectionStateUpdate(this@ProjectFragment, false, null))
                    showSyncProgress(false)
                    // A sync started from this screen opens the synced project when it finishes
                    if (syncRequested) {
                        // Kotlin's uppercase() without arguments is locale-invariant, which
                        // matches the Locale.ROOT form used elsewhere for the same id.
                        val projectId = viewModel.projectId
                        if (projectId != null) {
                            navigateTo(OpenProject(projectId.uppercase(), false, false, null))
                        }
                        syncRequested = false
                        // Dismisses a premium dialog left open from earlier, if there is one.
                        showPremiumDialog(false)
                    }
                } else if (state is Preferences.Started) {
                    lifecycleScope.launchWhenStarted(ConnectionStateUpdate(this@ProjectFragment, false, null))
                    showSyncProgress(true)
                }
            }
        }
        // Creation-time sync leaves syncRequested false, so its completion hides the progress bar
        // but does not navigate.
        lifecycleScope.launchWhenCreated {
            if (isNetworkAvailable()) {
                syncChannel.send(Unit)
            }
        }
    }

    /**
     * Color resource id handed to the new-task input and, as "projectColor", to each child view
     * destination.
     */
    var accentColor = R.color.colorPrimary

    /**
     * Navigates with the upper-cased project id and requestKey, so the created task is reported to
     * NewTaskResultListener, then hides the quick-add button.
     */
    fun openNewTaskInput(binding: FragmentProjectBinding) {
        analytics.trackEvent("Open New Task Input", mapOf("From" to "Project View"))
        findNavController().navigate(
            OpenNewTaskInput(
                navArgs.projectId.uppercase(Locale.ROOT),
                requestKey,
                accentColor,
                currentViewName,
                viewModel.settings.defaultDueDate(),
                viewModel.settings.defaultDueTime(),
            ),
        )
        binding.quickAddTask.visibility = View.INVISIBLE
    }

    /**
     * Reselecting the current position does nothing. For example, picking position 3 while
     * selectedPosition is 1 stores 3, records the type's view name, and navigates the child
     * controller only if it is not already showing destinationId, passing projectId and
     * projectColor.
     */
    fun onViewTypeSelected(position: Int, destinationId: Int, type: TaskType) {
        if (position != selectedPosition) {
            selectedPosition = position
            currentViewName = type.viewName
            if (navController?.currentDestination?.id != destinationId) {
                navController?.navigate(
                    destinationId,
                    bundleOf(
                        "projectId" to navArgs.projectId.uppercase(Locale.ROOT),
                        "projectColor" to accentColor,
                    ),
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Re-sends the current filter as ApplyFilter, so a newly shown board gets the active filter;
     * trySend does not suspend and returns a failure instead of waiting.
     */
    fun onBoardSelected() {
        val filter = toolbarViewModel.state.value.filter
        toolbarViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.ApplyFilter(filter))
    }

    /**
     * Both directions fade over 500 ms; hiding starts after a 300 ms delay.
     */
    fun showSyncProgress(show: Boolean) {
        val progressBar = binding.progressBar
        if (show) {
            progressBar.animate().setDuration(500L).alpha(1.0f).start()
        } else {
            progressBar.animate().setDuration(500L).alpha(0.0f).setStartDelay(300L).start()
        }
    }

    override fun hasSidebar(): Boolean = false

    /**
     * Each branch handles one effect type, and other effects are ignored.
     */
    override fun handleSideEffect(effect: SideEffect) {
        if (effect is ProjectNotFound) {
            Toast.makeText(requireContext(), getString(R.string.project_not_found), Toast.LENGTH_LONG).show()
            // Pops back to the dashboard and keeps it on the stack, since inclusive is false.
            findNavController().popBackStack(R.id.dashboardFragment, false)
        } else if (effect is ProjectLoaded) {
            // The destination argument is a string; a value such as "abc" parses to null, so the
            // project's stored view name is used instead.
            val destinationId = navArgs.destination?.toIntOrNull()
            val project = effect.project
            if (destinationId != null) {
                val viewName = when (destinationId) {
                    R.id.projectBoardFragment -> "Board"
                    R.id.projectCalendarFragment -> "Calendar"
                    R.id.projectTableFragment -> "Table"
                    R.id.projectTrackerFragment -> "Tracker"
                    else -> "ToDoList"
                }
                selectViewByName(viewName)
            } else {
                selectViewByName(project.viewName)
            }
            currentViewName = project.viewName
        } else if (effect is ShowError) {
            ErrorDialog(requireContext(), effect.message).show()
        } else if (effect is OpenEmailDialog) {
            val directions = ActionOnlyNavDirections(R.id.action_projectFragment_to_openEmailDialog)
            findNavController().navigate(directions)
        } else if (effect is StartSync) {
            // Offline, a StartSync does nothing: syncRequested stays false and no sync is sent.
            lifecycleScope.launch {
                if (isNetworkAvailable()) {
                    syncRequested = true
                    syncChannel.send(Unit)
                }
            }
        }
    }

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    /**
     * True only when the subscription has both an id and an expiry later than the current time in
     * milliseconds. For example, an expiry of now + 1000 gives true, while a null subscription or
     * expiry gives false.
     */
    fun isTrialActive(): Boolean {
        return viewModel.subscription?.expiresAt != null && viewModel.subscription?.subscriptionId != null &&
            (viewModel.subscription?.expiresAt ?: 0L) > System.currentTimeMillis()
    }

    /**
     * When opened with a back arrow, the drawer is locked and the sidebar hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (navArgs.withBackArrow) {
            isDrawerLocked = true
            isSidebarHidden = true
        }

        val viewModel = viewModel
        // LoadProject is sent only on first creation, but SubscribeProject is sent every time, so
        // a restored fragment subscribes again without reloading.
        if (savedInstanceState == null) {
            viewModel.intents.trySend(ProjectViewModel.Intent.LoadProject(navArgs.projectId.uppercase(Locale.ROOT)))
        }

        viewModel.intents.trySend(ProjectViewModel.Intent.SubscribeProject(navArgs.projectId.uppercase(Locale.ROOT)))

        statusBarLight = false

        setFragmentResultListener(requestKey, NewTaskResultListener(this))
    }

    /**
     * TYPE_NULL keeps the task-name field from opening a keyboard, so a tap reaches the click
     * listener instead. setBlockingState(false) also calls this to replace the disabled listeners.
     */
    fun setupToolbarClicks() {
        val binding = binding
        binding.taskName.inputType = InputType.TYPE_NULL
        binding.taskName.setOnClickListener(TaskInputClickListener(this, 12, binding))
        binding.addButton.setOnClickListener(AddButtonClickListener(this, 15, binding))
    }

    fun openPremiumScreen() {
        // Zero is ConnectionResult.SUCCESS. Without Play services, the subscription's web URL is
        // opened instead, and nothing happens when the subscription or its URL is null.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0) {
            navigateTo(ActionOnlyNavDirections(R.id.openPremiumFragment))
        } else {
            viewModel.subscription?.let { subscription ->
                subscription.url?.let { url ->
                    WebPageOpener.open(
                        requireContext(),
                        WebViewFallback(),
                        R.color.colorPrimary,
                        url,
                    )
                }
            }
        }
    }

    fun showPremiumDialog(show: Boolean) {
        if (show) {
            // A new dialog is built and shown on each call, replacing the stored reference.
            premiumDialog = PremiumDialog(requireContext(), {}, 2).also { it.show() }
        } else {
            premiumDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on the handler.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Blocking shows the overlay, slides the panel in and swaps both task-entry listeners for
     * disabled ones; unblocking hides it and restores the real listeners.
     */
    fun setBlockingState(isBlocked: Boolean) {
        val blockingCardView = binding.blockingCardView
        blockingCardView.blockingLayout.setVisible(isBlocked)
        blockingCardView.blockingCard.setVisible(isBlocked)
        // Passes a null highlight, so hiding from here attaches no end listener. That keeps the
        // end listener's own call to setBlockingState(false) from starting another round.
        animateBlockingPanel(isBlocked, null)
        if (isBlocked) {
            val binding = binding
            binding.taskName.setOnClickListener(DisabledClickListener(1))
            binding.addButton.setOnClickListener(DisabledClickListener(0))
        } else {
            setupToolbarClicks()
        }
    }

    /**
     * Active tints the no-deadline icon with iconPrimary and makes it clickable; inactive tints it
     * with the disabled color and installs a disabled listener.
     */
    fun setIconTint(isActive: Boolean) {
        val showNoDeadline = binding.appBarProject.binding.showNoDeadline
        if (isActive) {
            showNoDeadline.setColorFilter(
                ContextCompat.getColor(showNoDeadline.context, R.color.iconPrimary),
                PorterDuff.Mode.SRC_IN,
            )
            showNoDeadline.setOnClickListener(ProjectToolbarClickListener(this, 1))
        } else {
            showNoDeadline.setColorFilter(
                ContextCompat.getColor(showNoDeadline.context, R.color.disabled),
                PorterDuff.Mode.SRC_IN,
            )
            showNoDeadline.setOnClickListener(DisabledClickListener(0))
        }
    }

    fun showView(isCalendar: Boolean, type: ProjectViewType) {
        showNoDeadlineIcon(isCalendar)
        viewModel.intents.trySend(ProjectViewModel.Intent.SelectView(type))
    }

    fun selectViewByName(viewName: String?) {
        if (viewName == "Tracker") {
            if (isTrialActive()) {
                showView(false, ProjectViewType.Tracker)
            } else {
                viewModel.intents.trySend(ProjectViewModel.Intent.SelectView(ProjectViewType.ToDo))
            }
        } else if (viewName == "Table") {
            showView(false, ProjectViewType.Table)
        } else if (viewName == "Board") {
            showView(false, ProjectViewType.Board)
        } else if (viewName == "Calendar") {
            if (isTrialActive()) {
                showView(true, ProjectViewType.Calendar)
            } else {
                viewModel.intents.trySend(ProjectViewModel.Intent.SelectView(ProjectViewType.ToDo))
            }
        } else {
            showNoDeadlineIcon(false)
            currentViewName = "ToDoList"
            viewModel.intents.trySend(ProjectViewModel.Intent.SelectView(ProjectViewType.ToDo))
        }
    }

    fun showNoDeadlineIcon(show: Boolean) {
        val showNoDeadline = binding.appBarProject.binding.showNoDeadline
        showNoDeadline.setVisible(show)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the callback is registered only while the
        // fragment is resumed.
        connectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        connectivityManager().registerNetworkCallback(networkRequest, networkCallback)
        // Pushes an update at once on resume, because changes while paused were not reported.
        lifecycleScope.launchWhenStarted(ConnectionStateUpdate(this, false, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarColor(R.color.appBarWithText)

        if (savedInstanceState == null) {
            // Tracked only on first creation, not after a configuration change or restore.
            analytics.trackEvent("ToDo Project View", null)
        }

        val navHostFragment = childFragmentManager.findFragmentById(
            R.id.child_nav_host_fragment_container,
        ) as NavHostFragment
        val hostController = navHostFragment.navController
        navController = hostController
        // On recreation the child controller already has a graph, so the inflate below is skipped.
        // The first time, the graph starts at the to-do list with the project id as its argument.
        try {
            // Throws while the child controller has no graph yet
            hostController.graph
        } catch (e: IllegalStateException) {
            val graph = navController?.navInflater?.inflate(
                R.navigation.project_view_type_navigation,
            )?.apply {
                setStartDestination(R.id.projectTodoListFragment)
            }
            if (graph != null) {
                navController?.setGraph(
                    graph,
                    bundleOf("projectId" to navArgs.projectId.uppercase(Locale.ROOT)),
                )
            }
        }

        val toolbar = binding.appBarProject
        toolbar.inflateMenu(R.menu.project_fragment_menu)
        if (navArgs.withBackArrow) {
            toolbar.setNavigationIcon(R.drawable.ic_menu_back)
            toolbar.setNavigationOnClickListener(BackClickListener(21, this))
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_menu_burger)
            toolbar.setNavigationOnClickListener(ProjectToolbarClickListener(this, 0))
        }
        MenuCompat.setGroupDividerEnabled(toolbar.menu, true)
        // Menu item clicks are handled by MenuItemAction once they pass the debounce below.
        val menuItemAction = MenuItemAction(this)
        // Menu clicks within 500 ms of the previous one are ignored
        val lastClickTime = Ref.LongRef()
        toolbar.setOnMenuItemClickListener(DebouncedMenuItemClickListener(lastClickTime, 500, menuItemAction))

        val searchToolbar = binding.appBarSearchView
        val searchCloseAction = SearchCloseAction(this)
        searchToolbar.setNavigationIcon(R.drawable.ic_menu_back)
        val searchBinding = searchToolbar.binding
        searchToolbar.setNavigationOnClickListener(
            SearchNavigationClickListener(true, searchBinding, null, searchCloseAction),
        )
        // Each query change is forwarded to toolbarViewModel through SearchQueryAction.
        searchToolbar.observeQuery(
            lifecycleScope,
            SearchKeyboardAction(requireActivity()),
            SearchQueryAction(toolbarViewModel),
        )
        val searchClearAction = SearchClearAction(toolbarViewModel)
        searchBinding.clearButton.setOnClickListener(SearchClickListener(searchBinding, 2, searchClearAction))

        val projectBinding = binding
        // Spinner items are a divider, every ProjectViewType in declaration order, then another
        // divider, so positions 1 to n map to view types.
        val items = ArrayList<Any>()
        items.add(DividerSpinnerItem(4))
        items.addAll(ProjectViewType.values())
        items.add(DividerSpinnerItem(4))
        val adapter = ViewTypeAdapter(requireContext(), items)
        projectBinding.appBarProject.binding.viewTypeSpinner.adapter = adapter
        val clickDispatcher = ClickDispatcher(27, projectBinding)
        val projectToolbar = projectBinding.appBarProject
        projectToolbar.setOnClickListener(clickDispatcher)
        binding.appBarProject.binding.viewTypeSpinner.setOnTouchListener(SpinnerTouchListener(this))
        projectToolbar.binding.viewTypeSpinner.onItemSelectedListener =
            ViewTypeSelectedListener(this, projectBinding)
        binding.projectFilters.setCallback(FiltersCallback(this))

        setupToolbarClicks()

        val viewModel = viewModel
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner, ProjectStateCollector(this))
        viewModel.screenState.collectWithLifecycle(viewLifecycleOwner, ViewStateCollector(this))
        val toolbarViewModel = toolbarViewModel
        toolbarViewModel.state.collectWithLifecycle(viewLifecycleOwner, FilterStateCollector(this))
        toolbarViewModel.effects.collectWithLifecycle(viewLifecycleOwner, FilterEffectCollector(this))
    }

    /**
     * The card slides vertically between 315 dp below its place and its place: in from dpToPx(315)
     * to 0 over 500 ms, out from 0 to dpToPx(315) over 100 ms. fillAfter holds the final position
     * once the animation ends.
     */
    fun animateBlockingPanel(showPanel: Boolean, revertHighlight: Int?) {
        val startPoint = if (showPanel) AppUtils.dpToPx(315) else 0f
        val endPoint = if (showPanel) 0f else AppUtils.dpToPx(315)
        animation = TranslateAnimation(
            0f,
            0f,
            startPoint,
            endPoint,
        )
        animation.duration = if (showPanel) 500L else 100L
        animation.fillAfter = true
        animation.interpolator = AccelerateInterpolator(1f)
        if (!showPanel && revertHighlight != null) {
            // The end listener is attached only when hiding with a highlight to restore, and
            // removes itself once it has run.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(arg0: Animation) {
                    // This goes through setBlockingState, which hides the overlay and restores the
                    // task-entry listeners.
                    setBlockingState(false)
                    // Restores the spinner to the given position after the panel has slid away.
                    binding.appBarProject.binding.viewTypeSpinner.setSelection(
                        revertHighlight!!,
                    )
                    animation.setAnimationListener(null)
                }

                override fun onAnimationRepeat(arg0: Animation) {
                }

                override fun onAnimationStart(arg0: Animation) {
                }
            })
        }
        binding.blockingCardView.blockingCard.startAnimation(animation)
    }

    companion object {
        /** The view-type selector's listener opens a view through these. */
        fun navigateToView(fragment: ProjectFragment, position: Int, destinationId: Int, type: TaskType) =
            fragment.onViewTypeSelected(position, destinationId, type)

        /**
         * Lets listeners outside this class reapply the current filter when the board is chosen.
         */
        fun onBoardSelected(fragment: ProjectFragment) = fragment.onBoardSelected()
    }
}

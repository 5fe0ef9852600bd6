/*
 * Runs a global search screen. Queries typed in the toolbar and clicks on rows become actions sent
 * to GlobalSearchViewModel through its actions channel. The view model's state is collected while
 * the view is started, and its searchResult list is handed to a delegation adapter that picks a
 * row type for each item. Side effects from the view model can open an assignee dialog, show the
 * completed-task view, or refocus the search field and raise the keyboard. vmFactory and analytics
 * are lateinit and are only filled in initViews, so viewModel and the listeners must not be used
 * before that runs.
 */
package ru.cylara.ui.fragments

import analytics.Analytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.ui2.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import app.deeplink.collectWhenStarted
import app.deeplink.component1
import app.deeplink.component2
import decorations.DividerItemDecoration
import app.di2.AppInjector
import app.push.diff.SectionDiffCallback
import directions.TaskPlanningBottomSheetDirections
import ui.tasks.delegates.GroupHeaderDelegate
import app.items.EmptyCategorySearchResultHolderFactory
import items.EmptyCategorySearchResultInflaterProvider
import items.EmptyCategorySearchResultInitializer
import app.items.EmptySearchResultDelegate
import app.items.GlobalSearchViewHolderFactory
import app.items.ItemClickBinder
import app.items.SearchCategoryHeaderHolderFactory
import items.SearchCategoryHeaderInflaterProvider
import items.SearchCategoryHeaderInitializer
import items.StartSearchInflaterProvider
import app.items.TaskItemDelegate
import app.items.TaskItemPredicate
import app.items.TaskItemPredicate3
import app.items.UserItemPredicate
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.tasks.ui.SearchClearClickListener
import ui.holders.GroupHeaderViewHolder.Callback as ProjectListener
import routing.sendResult
import ru.cylara.R
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.threeten.bp.LocalDateTime
import ru.cylara.databinding.FragmentGlobalSearchBinding
import ui.viewmodels.DefaultDrawerListener
import ui.viewmodels.GlobalSearchViewModel
import ui.viewmodels.ProfileHolder
import ui.viewmodels.TaskEffect
import app.sync.OpenProjectFragment
import app.sync.OpenSelectableDialog
import targets.forTask
import taskdetails.TaskDetailsViewHolder.TaskListener

class GlobalSearchFragment : BaseFragment(R.layout.fragment_global_search) {

    /**
     * Filled by AppInjector in initViews. Reading either field earlier throws, because the
     * property is lateinit.
     */
    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics

    /**
     * Built on first access through vmFactory, so that first access has to come after injection.
     */
    override val viewModel: GlobalSearchViewModel by viewModels { vmFactory }
    private val binding by viewBinding(FragmentGlobalSearchBinding::bind)
    /**
     * The main-looper handler used only for the delayed keyboard request. onDestroyView clears its
     * queue so that no pending post outlives the view.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Project header rows report clicks here, and each click navigates to the project screen for
     * that id.
     */
    private val projectListener = object : ProjectListener {
        override fun onProjectClick(projectId: String, projectName: String) {
            navigateTo(OpenProjectFragment(projectId, true, false, null))
        }
    }

    /**
     * Callbacks from task rows. Each callback either routes away from this screen or turns the
     * click into a view model action.
     */
    private val taskListener = object : TaskListener {
        override fun onTaskClick(taskId: String) {
            analytics.track("Task Screen", mapOf("From" to "Search screen"))
            sendResult(taskId.forTask())
        }

        override fun onTaskReadyClick(
            taskId: String,
            isReady: Boolean,
            isDone: Boolean,
            date: Long?,
        ) {
            analytics.track("Task Ready Mark", mapOf("From" to "Search screen"))
            // trySend does not suspend. If the channel cannot take the action, the returned
            // failure is ignored and the update is dropped.
            viewModel.actions.trySend(
                GlobalSearchViewModel.Action.UpdateTask(
                    taskId = taskId,
                    isReady = isReady,
                    isDone = isDone,
                    interval = date,
                )
            )
        }

        override fun onTaskProjectClick(taskId: String, projectId: String) {
            //ignore
        }

        // A task without a date is sent as year 0, month 0, day 0. If this fragment has no parent,
        // the safe calls make the click do nothing.
        override fun onTaskDateClick(taskId: String, dateTime: LocalDateTime?) {
            val year: Int = dateTime?.year ?: 0
            val month: Short = dateTime?.monthValue?.toShort() ?: 0
            val day: Short = dateTime?.dayOfMonth?.toShort() ?: 0

            parentFragment?.findNavController()?.navigate(
                TaskPlanningBottomSheetDirections.actionToTaskPlanning(
                    taskId = taskId,
                    year = year,
                    month = month,
                    day = day
                )
            )
        }

        // The keyboard is hidden before the assignee dialog opens over the screen.
        override fun onTaskEditClick(taskId: String) {
            // Clear focus, and hide keyboard
            with(binding.searchToolbar.toolbarBinding) {
                searchQuery.clearFocus()
                requireActivity().hideKeyboard(searchQuery)
            }

            // Listen for the assignee dialog result
            setFragmentResultListener("dialog_request_from_search_fragment_key") { _, bundle ->
                viewModel.actions.trySend(
                    GlobalSearchViewModel.Action.UpdateTaskAssignee(
                        taskId = bundle.getString("taskId").orEmpty(),
                        assignee = bundle.getInt("taskAssignee"),
                    )
                )
            }

            // The view model answers with a TaskEffect. handleSideEffect then opens the dialog
            // under the same key this listener waits on.
            viewModel.actions.trySend(
                GlobalSearchViewModel.Action.SelectTask(
                    taskId = taskId,
                )
            )
        }
    }

    /**
     * Created lazily and kept for the fragment's whole life, so a recreated view reuses the same
     * adapter. Layout ids serve as view types, and each delegate's predicate decides which items
     * it claims.
     */
    private val adapter by lazy {
        val delegates = AdapterDelegatesManager<List<ListItem>>()
        delegates.addDelegate(
            R.layout.item_start_global_search,
            adapterDelegateViewBinding(
                GlobalSearchViewHolderFactory,
                TaskItemPredicate,
                block = ItemClickBinder(GlobalSearchItemFactory(this@GlobalSearchFragment)),
                layoutInflater = StartSearchInflaterProvider,
            )
        )
        delegates.addDelegate(
            R.layout.item_search_category_header,
            adapterDelegateViewBinding(
                SearchCategoryHeaderHolderFactory,
                TaskItemPredicate3,
                block = SearchCategoryHeaderInitializer,
                layoutInflater = SearchCategoryHeaderInflaterProvider,
            )
        )
        delegates.addDelegate(R.layout.item_group_header_task, GroupHeaderDelegate(projectListener))
        delegates.addDelegate(R.layout.item_task_details, TaskItemDelegate(taskListener, isCompleteable = true))
        delegates.addDelegate(
            R.layout.item_empty_category_search_result,
            adapterDelegateViewBinding(
                EmptyCategorySearchResultHolderFactory,
                UserItemPredicate,
                block = EmptyCategorySearchResultInitializer,
                layoutInflater = EmptyCategorySearchResultInflaterProvider,
            )
        )
        delegates.addDelegate(R.layout.item_empty_search_result, EmptySearchResultDelegate())
        // Diffs each new list in the background with SectionDiffCallback before updating rows.
        AsyncListDifferDelegationAdapter(SectionDiffCallback(), delegates)
    }

    override fun initViews() {
        // Fills the @Inject fields. Everything that touches viewModel or analytics depends on this
        // having run.
        AppInjector.instance.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A date chosen elsewhere arrives here and becomes a MoveTask action. Missing ints default
        // to 0 and a missing task id to an empty string.
        setFragmentResultListener("plan_date_selection_request_key") { _, bundle ->
            viewModel.actions.trySend(
                GlobalSearchViewModel.Action.MoveTask(
                    bundle.getInt("date_selection_year"), bundle.getInt("date_selection_month"),
                    bundle.getInt("date_selection_day"), bundle.getString("date_selection_task_id").orEmpty(),
                )
            )
        }
        with(binding.searchToolbar) {
            val activity = requireActivity()
            val hideKeyboard: (View) -> Unit = { activity.hideKeyboard(it) }
            setNavigationIcon(R.drawable.ic_menu_burger)
            // The navigation icon gets the toolbar binding and a keyboard hider, plus a callback
            // that forwards to the activity's back dispatcher.
            setNavigationOnClickListener(
                SearchClearClickListener(
                    false,
                    toolbarBinding,
                    hideKeyboard,
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            )
            val onSearchOpenClicked: () -> Unit = {
                viewModel.actions.trySend(GlobalSearchViewModel.Action.Open)
            }
            // Focus is requested on the query field before Open is sent, so the field is active
            // when the view model reacts.
            toolbarBinding.searchButton.setOnClickListener {
                toolbarBinding.searchQuery.requestFocus()
                onSearchOpenClicked()
            }
            // Each query produced by the toolbar is forwarded as a Search action. The coroutine
            // runs in the fragment's lifecycleScope rather than the view's.
            setSearchIsChanged(
                scope = lifecycleScope,
                hideKeyboard = { view: View -> requireActivity().hideKeyboard(view) },
                onStartSearchJob = { query -> viewModel.actions.trySend(GlobalSearchViewModel.Action.Search(query)) },
            )
        }
        // The adapter is detached again in onDestroyView, because it outlives the RecyclerView it
        // is attached to.
        binding.resultSearchList.adapter = adapter
        binding.resultSearchList.addItemDecoration(DividerItemDecoration(requireContext()))
        // Bind list to content
        viewModel.state.collectWhenStarted(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: GlobalSearchViewModel.State) {
        // Assigning items starts an async diff. A newer list replaces one still being diffed.
        adapter.items = state.searchResult
    }

    override fun onDestroyView() {
        // Drops the delayed keyboard request if the view is torn down within its 100 ms.
        handler.removeCallbacksAndMessages(null)
        binding.resultSearchList.adapter = null
        super.onDestroyView()
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        when (effect) {
            is TaskEffect -> {
                // A null task is ignored. A task with no teamId is passed with assigneeId -1.
                effect.task?.let { task ->
                    // Show dialog
                    sendResult(
                        OpenSelectableDialog(
                            title = getString(R.string.project_responsible_label),
                            projectId = task.projectId,
                            projectStatusId = task.projectColumnId,
                            taskId = task.taskId,
                            ownerId = task.ownerId,
                            assigneeId = task.teamId ?: -1,
                            dialogKey = "dialog_request_from_search_fragment_key",
                        )
                    )
                }
            }
            is ProfileHolder -> {
                // The profile holder is destructured into profile and licenses. show runs in the
                // view lifecycle scope, so it is cancelled when the view is destroyed.
                effect.profile?.let { (profile, licenses) ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.taskCompletedView.show(profile, licenses)
                    }
                }
            }
            is DefaultDrawerListener -> {
                with(binding.searchToolbar.toolbarBinding) {
                    searchQuery.requestFocus()
                    // The keyboard is requested 100 ms after focus, with SHOW_IMPLICIT. If the
                    // input method service is unavailable, the safe call skips it.
                    handler.postDelayed({
                        requireContext().getSystemService(InputMethodManager::class.java)
                            ?.showSoftInput(searchQuery, InputMethodManager.SHOW_IMPLICIT)
                    }, 100)
                }
            }
        }
    }

}

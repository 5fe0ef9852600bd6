/*
 * Shows a project's tasks that have no deadline in a list, and turns each user action on a row
 * into an Action message for the view model. onViewCreated builds the adapter, attaches drag
 * reordering, registers the date result listener, sends OpenProject and then collects state.
 * handleState redraws the list, leaves the screen when no tasks remain, opens the assignee dialog
 * when a task is selected and shows a permission dialog when deletion fails. onStop sends
 * CancelJob each time the fragment stops.
 */
package ru.cylara.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.decor.ListDividerDecoration
import app.di2.AppInjector
import app.push.diff.ItemListDiffCallback
import app.sync.OpenDateSelectionFragment
import app.sync.OpenSelectableDialog
import app.deeplink.TaskDragCallback
import app.deeplink.collectWhenStarted
import app.views.ListItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.navigation.AssigneeResultListener
import app.ui.navigation.NoDeadlineDateResultListener
import app.ui.navigation.NoDeadlineTasksFragmentArgs
import app.ui.navigation.TasksOrderUpdateReference
import app.livedata.FragmentResultSender
import ru.cylara.R
import ru.cylara.databinding.FragmentNoDeadlineTasksBinding
import ru.cylara.ui.adapters.ProjectTodoListAdapter
import ui.viewmodels.NoDeadlineTasksViewModel
import ui.viewmodels.NoDeadlineTasksViewModel.Action
import ui.viewmodels.NoDeadlineTasksViewModel.State
import time.DateTime
import analytics.Analytics
import app.util.AppUtils

class NoDeadlineTasksFragment : BaseFragment(R.layout.fragment_no_deadline_tasks) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    override val viewModel: NoDeadlineTasksViewModel by viewModels { vmFactory }
    private val navArgs by navArgs<NoDeadlineTasksFragmentArgs>()

    private val binding by viewBinding(FragmentNoDeadlineTasksBinding::bind)

    /**
     * The cast only succeeds after onViewCreated has assigned the adapter. Before that, reading
     * this property throws.
     */
    private val adapter get() = binding.noDeadlineTasks.adapter as ProjectTodoListAdapter

    override fun initViews() {
        // Both injected fields must be set before viewModel is first read, because the viewModels
        // delegate asks vmFactory for the factory lazily on that first read.
        AppInjector.instance.inject(this)
    }

    override fun onStop() {
        super.onStop()

        // trySend does not suspend, and its result is ignored. If the channel cannot take the
        // message, CancelJob is dropped silently.
        viewModel.actions.trySend(Action.CancelJob)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarColor(R.color.appBarWithText)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupToolbar().apply {
            val icon = resources.getDrawable(R.drawable.ic_back, requireActivity().theme)
            setTitle(resources.getString(R.string.without_deadline_tasks))
            icon.setTint(ContextCompat.getColor(requireContext(), R.color.text_primary))
            navigationIcon = icon
        }

        // This is a snapshot of the state at view creation. The adapter receives this value once,
        // and later changes to lastCalendarDate do not reach it.
        val sourceCalendar = AppUtils.toLocalDateTimeOrNull(viewModel.state.value.lastCalendarDate)

        binding.noDeadlineTasks.apply {
            adapter = ProjectTodoListAdapter(
                adapterCallback, null, navArgs.fromSource, sourceCalendar
            )
            addItemDecoration(ListDividerDecoration(requireContext()))

            val callback = TaskDragCallback().apply {
                // This works only because the adapter was assigned just above in the same apply
                // block. Swapping these steps would make the getter throw.
                taskSource = this@NoDeadlineTasksFragment.adapter
                onTasksLoaded = TasksOrderUpdateReference(this@NoDeadlineTasksFragment)
            }
            ItemTouchHelper(callback).attachToRecyclerView(this)
        }

        // The listener is registered before any action is sent, so a date chosen in the selection
        // screen is handled while this view exists.
        setFragmentResultListener(
            "plan_date_selection_request_key",
            NoDeadlineDateResultListener(this)
        )
        // OpenProject is queued before collection starts. handleState then sees the loaded tasks
        // through the state flow.
        viewModel.actions.trySend(Action.OpenProject(navArgs.projectId))
        viewModel.state.collectWhenStarted(viewLifecycleOwner, ::handleState)
    }

    private val adapterCallback = object : ProjectTodoListAdapter.Callback {
        override fun openTask(taskId: String) {
            analytics.logEvent("Task Screen", mapOf("From" to "Calendar no deadline tasks"))
            findNavController().navigate(
                R.id.editTaskFragment,
                bundleOf("taskId" to taskId),
                null,
                null
            )
        }

        override fun selectDate(taskId: String, date: DateTime?) {
            // When the screen was opened from a calendar day, the task is scheduled directly.
            // Otherwise a date picker is requested, and year, month and day are each 0 when the
            // task has no date.
            if (navArgs.fromSource == "calendar_day") {
                viewModel.actions.trySend(Action.ScheduleTask(taskId))
            } else {
                FragmentResultSender.send(this@NoDeadlineTasksFragment, OpenDateSelectionFragment(
                    taskId,
                    date?.year ?: 0,
                    date?.monthValue ?: 0,
                    date?.dayOfMonth ?: 0,
                    null
                ))
            }
        }

        override fun selectResponsible(taskId: String) {
            // This is registered on every call. Under the Fragment Result API, registering the
            // same key again replaces the earlier listener rather than adding a second one.
            setFragmentResultListener(
                "dialog_request_from_project_key",
                AssigneeResultListener(this@NoDeadlineTasksFragment)
            )
            // Selecting the task makes the view model emit a state with taskById set. handleState
            // answers that state by opening the assignee dialog.
            viewModel.actions.trySend(Action.SelectTask(taskId))
        }

        override fun deleteTask(taskId: String, projectId: String) {
            viewLifecycleOwner.lifecycleScope.launch {
                analytics.logEvent("Delete Task", mapOf("From" to "Calendar no deadline tasks"))
                // Deleting a row sends MoveToProject with the task and its project, not a separate
                // delete action.
                viewModel.actions.trySend(Action.MoveToProject(taskId, projectId))
            }
        }

        override fun changeStatus(taskId: String, status: Boolean, planned: Boolean, lockedTime: Long?) {
            analytics.logEvent("Task Ready Mark", mapOf("From" to "Calendar no deadline tasks"))
            viewModel.actions.trySend(Action.UpdateTask(taskId, status, planned, lockedTime))
        }

        override fun onRefresh() = Unit
    }

    private fun handleState(state: State) {
        // Nothing left to show: leave the screen
        if (state.tasks.isNullOrEmpty()) {
            findNavController().popBackStack()
        } else {
            updateItems(state.tasks)
        }

        // The dialog is sent for every emitted state whose taskById is non-null. The assignee is
        // -1 when teamId is null.
        state.taskById?.let { task ->
            FragmentResultSender.send(this, OpenSelectableDialog(
                title = getString(R.string.project_responsible_label),
                projectId = task.projectId,
                projectStatusId = task.projectColumnId,
                ownerId = task.ownerId,
                assigneeId = task.teamId?.toInt() ?: -1,
                taskId = task.taskId,
                dialogKey = "dialog_request_from_project_key"
            ))
        }

        // The dialog appears for any emitted state whose isDeletionSuccess is false, not only
        // right after a delete.
        if (!state.isDeletionSuccess) {
            showInformationDialog(R.string.no_permissions, R.string.no_permissions_delete_task)
        }
    }

    fun updateItems(newItems: List<ListItem>) {
        // The diff must compare against the old list before it is replaced. For example, old [A,
        // B, C] against new [A, C] gives one removal at position 1.
        val utilCallback = ItemListDiffCallback(adapter.items, newItems)
        val diffUtilResult = DiffUtil.calculateDiff(utilCallback)

        // The items are swapped before the updates are dispatched, so rebinding after the
        // notifications reads the new list.
        adapter.items = newItems
        diffUtilResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}

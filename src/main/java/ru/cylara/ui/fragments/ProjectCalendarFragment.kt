/*
 * Runs a project's calendar screen: a month calendar view above a list of the selected day's
 * tasks, backed by ProjectCalendarViewModel, which receives its work as events sent on its event
 * channel. On first creation the fragment sends a project change with today's midnight and then a
 * reload, and onStop sends a cancel. List actions arrive in AdapterCallback, which either
 * navigates through the grandparent fragment's nav controller or sends events to the view model.
 * The view model's UI state and the shared filter view model's events are collected while the view
 * is started. Side effects either open the responsible-person screen for a task or show a
 * no-permissions dialog.
 */
package ru.cylara.ui.fragments

import android.graphics.Color
import android.graphics.Typeface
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
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.navigation.CalendarSideEffectHandler
import app.ui.navigation.CalendarStateRenderer
import calendar.PlanDateResultListener
import app.ui.navigation.ProjectCalendarAssigneeResultListener
import app.ui.navigation.ProjectCalendarDateSelectedFunction
import calendar.ProjectCalendarDirections
import app.ui.navigation.ProjectCalendarFragmentArgs
import app.ui.navigation.ProjectCalendarResetFiltersFunction
import app.ui.navigation.ShowCalendarCompletenessJob
import app.viewmodels.assigneeId
import app.sync.ActionGlobalNoDeadlineTasksFragment
import app.tracking.trackEvent
import ui.tasks.delegates.EmptyCalendarTaskLayout
import app.di2.AppInjector
import dialogs.RepeatDialogDirections
import app.push.diff.ItemListDiffCallback
import app.deeplink.collectWhenStarted
import app.deeplink.launchCollectWhenStarted
import app.deeplink.setNavigationBarColor
import viewholders.CompletedTasksViewHolder
import app.items.ClickListener
import app.items.TaskActionListener
import kotlinx.coroutines.launch
import app.livedata.FragmentResultSender
import recycler.BindingItem
import app.ui.items.ShowNoDeadlineTasksItem
import ru.cylara.R
import ru.cylara.databinding.FragmentProjectCalendarBinding
import ru.cylara.ui.adapters.ProjectCalendarAdapter
import time.DateTime
import analytics.Analytics
import ui.viewmodels.NoOpEffect
import ui.viewmodels.ProjectCalendarViewModel
import ui.viewmodels.ProjectCalendarViewModel.Event
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.TaskArgs
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import javax.inject.Inject

class ProjectCalendarFragment : BaseFragment(R.layout.fragment_project_calendar) {

    /**
     * Each action that navigates goes through parentFragment?.parentFragment, so if this fragment
     * is not nested two levels deep, that action returns without doing anything.
     */
    inner class AdapterCallback : TaskActionListener, ClickListener,
        CompletedTasksViewHolder.Listener {
        override fun onTaskClicked(taskId: String) {
            trackEvent("From", "Calendar", analytics, "Task Screen")
            val parent = parentFragment?.parentFragment ?: return
            parent.findNavController().navigate(
                R.id.editTaskFragment,
                bundleOf("taskId" to taskId),
                null,
                null
            )
        }

        /**
         * When dateTime is null, the repeat dialog gets year 0, month 0 and day 0. Otherwise the
         * month value, for example 7, is passed as a Short 7.
         */
        override fun onRepeatChanged(taskId: String, dateTime: DateTime?) {
            val year: Int = dateTime?.year ?: 0
            val month: Short = dateTime?.monthValue?.toShort() ?: 0
            val day: Short = dateTime?.dayOfMonth?.toShort() ?: 0
            val parent = parentFragment?.parentFragment ?: return
            parent.findNavController()
                .navigate(RepeatDialogDirections.create(taskId, year, month, day))
        }

        /**
         * The result listener is registered before SelectTask is sent. A new registration for the
         * same key replaces any earlier one, so repeated deletes don't stack listeners.
         */
        override fun onTaskDeleted(taskId: String) {
            setFragmentResultListener(
                "dialog_request_from_project_key",
                ProjectCalendarAssigneeResultListener(this@ProjectCalendarFragment)
            )
            // trySend does not suspend. If the channel is full or closed, the event is dropped.
            getViewModel().eventChannel.trySend(Event.SelectTask(taskId))
        }

        override fun deleteTask(taskId: String, projectId: String) {
            // This is launched in the view's lifecycle scope because send suspends. If the view is
            // destroyed first, the event is never sent.
            viewLifecycleOwner.lifecycleScope.launch {
                analytics.logEvent("Delete Task", mapOf("From" to "Calendar"))
                getViewModel().eventChannel.send(Event.OpenTask(taskId, projectId))
            }
        }

        override fun onAction() {
            val parent = parentFragment?.parentFragment ?: return
            // The no-deadline screen gets this screen's project id and "calendar_day" as where it
            // was opened from.
            parent.findNavController()
                .navigate(ActionGlobalNoDeadlineTasksFragment(projectId = navArgs.projectId, "calendar_day"))
        }

        override fun onReset() {
            getViewModel().eventChannel.trySend(Event.Close)
        }

        override fun onStateChanged(
            taskId: String,
            status: Boolean,
            isProject: Boolean,
            projectStatus: Long
        ) {
            analytics.logEvent("Task Ready Mark", mapOf("From" to "Calendar"))
            getViewModel().eventChannel.trySend(Event.UpdateTaskState(taskId, status, isProject, projectStatus))
        }
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * This view model is scoped to this fragment and built by vmFactory, so it must not be read
     * before initViews has injected the factory.
     */
    private val calendarViewModel: ProjectCalendarViewModel by viewModels {
        vmFactory
    }

    override val viewModel: ProjectCalendarViewModel get() = calendarViewModel

    /** The view model, as this screen's own calls name it. */
    @JvmName("calendarViewModel")
    fun getViewModel(): ProjectCalendarViewModel = viewModel

    /**
     * This view model is scoped to the grandparent fragment, so it is shared with other fragments
     * under the same grandparent. requireParentFragment throws if either level is missing.
     */
    val projectViewModel: ProjectFilterViewModel by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    }) {
        vmFactory
    }

    private val navArgs: ProjectCalendarFragmentArgs by navArgs()
    val binding: FragmentProjectCalendarBinding by viewBinding(FragmentProjectCalendarBinding::bind)

    private val adapterCallback = AdapterCallback()

    /**
     * When restoring from saved state, this returns early, so the project and selected date are
     * not reset to today.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) return
        // Start from today's date at midnight
        val now = Calendar.getInstance().time
        // Clearing the time fields turns the current moment into midnight in the default time
        // zone. For example, 14:35:20.500 becomes 00:00:00.000 on the same day.
        val calendar = Calendar.getInstance()
        calendar.time = now
        calendar.set(HOUR_OF_DAY, 0)
        calendar.set(MINUTE, 0)
        calendar.set(SECOND, 0)
        calendar.set(MILLISECOND, 0)
        getViewModel().eventChannel.trySend(Event.ChangeProject(navArgs.projectId, calendar.time))
        // Loads the day's tasks and the calendar's dots once the project is set.
        getViewModel().eventChannel.trySend(Event.Reload)
    }

    override fun onStop() {
        // Cancel is queued before the base class stops.
        getViewModel().eventChannel.trySend(Event.Cancel)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A project color of 0 leaves the navigation bar color unchanged.
        if (navArgs.projectColor != 0) {
            setNavigationBarColor(this@ProjectCalendarFragment, navArgs.projectColor)
        }
        binding.calendarView.apply {
            setDrawGridOnSelectedDates(false)
            setGridColor(Color.TRANSPARENT)
            setDaysBarBackgroundColorRes(R.color.background)
            setDaysBarTextColorRes(R.color.text_secondary)
            setMonthTextColorRes(R.color.text_primary)
            setMonthTextSize(R.dimen.month_text_size)
            setMonthTextStyle(Typeface.BOLD)
            setDateCellBackgroundRes(
                R.drawable.calendar_view_background_selector)
            setDateCellTextColorRes(
                R.color.calendar_view_text_selector)
            onDateClickListener = ProjectCalendarDateSelectedFunction(this@ProjectCalendarFragment)
        }
        binding.calendarTasks.apply {
            adapter = ProjectCalendarAdapter(
                requireContext(),
                adapterCallback,
                ProjectCalendarResetFiltersFunction(this@ProjectCalendarFragment)
            )
        }
        // The list starts with a single empty-layout item until real items are submitted.
        submitItems(listOf(EmptyCalendarTaskLayout()))
        // The listener is registered on the grandparent's parent fragment manager and tied to the
        // view lifecycle. It is skipped when any link in that chain is null.
        parentFragment?.parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "plan_date_selection_request_key", viewLifecycleOwner, PlanDateResultListener(this)
        )
        // UI state is collected only while the view lifecycle is at least started, and each value
        // goes to CalendarStateRenderer.
        getViewModel().uiState.collectWhenStarted(viewLifecycleOwner, CalendarStateRenderer(this))
        projectViewModel.events.launchCollectWhenStarted(viewLifecycleOwner, CalendarSideEffectHandler(this))
    }

    /**
     * A TaskArgs whose task is null does nothing. A missing assignee is passed as -1.
     */
    override fun handleSideEffect(effect: ScreenEffect) {
        when (effect) {
            is TaskArgs -> {
                effect.task?.let {
                    FragmentResultSender.navigate(
                        this, ProjectCalendarDirections(
                            getString(R.string.project_responsible_label),
                            it.projectId,
                            it.projectColumnId,
                            it.ownerId,
                            it.assigneeId ?: -1,
                            it.taskId
                        )
                    )
                }
            }
            is NoOpEffect -> showInformationDialog(R.string.no_permissions, R.string.no_permissions_delete_task)
        }
    }

    override fun hasSidebar(): Boolean = false

    override fun initViews() {
        // This fills vmFactory and analytics. Both are lateinit, so reading them before this call
        // throws.
        AppInjector.instance.inject(this)
    }

    /**
     * This is only valid while the view exists, and the cast relies on onViewCreated having set a
     * ProjectCalendarAdapter.
     */
    fun getCalendarAdapter(): ProjectCalendarAdapter {
        return binding.calendarTasks.adapter as ProjectCalendarAdapter
    }

    /** Shows the completeness message (and, if asked, the animation) under the calendar. */
    suspend fun showCalendarCompletenessJob(message: String, showAnimation: Boolean) =
        ShowCalendarCompletenessJob(this, message, showAnimation).run()

    /**
     * The diff is computed against the adapter's current items before they are replaced. The new
     * list is then stored and the changes are dispatched, so the adapter's notifications match its
     * contents. DiffUtil runs on the calling thread.
     */
    fun submitItems(items: List<BindingItem>) {
        val diffUtilCallback = ItemListDiffCallback(getCalendarAdapter().items, items)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        getCalendarAdapter().items = items
        diffResult.dispatchUpdatesTo(getCalendarAdapter())

        // After every submit, the parent project screen's icon is tinted when the view model
        // reports unscheduled tasks and untinted otherwise. Nothing happens if the grandparent is
        // not a ProjectFragment.
        if (getViewModel().hasUnscheduledTasks) {
            (parentFragment?.parentFragment as? ProjectFragment)?.setIconTint(true)
        } else {
            (parentFragment?.parentFragment as? ProjectFragment)?.setIconTint(false)
        }
    }

    companion object {

        /**
         * Because && binds tighter than ||, this is true for an empty list or for a one-item list
         * whose item is a ShowNoDeadlineTasksItem. A two-item list starting with that header gives
         * false.
         */
        fun List<BindingItem>.isEmptyOrSingleHeader() =
            isEmpty() || size == 1 && firstOrNull() is ShowNoDeadlineTasksItem

        /** [isEmptyOrSingleHeader] of [items], for callers outside this class. */
        @JvmName("isEmptyOrSingleHeaderOf")
        fun isEmptyOrSingleHeader(items: List<BindingItem>) = items.isEmptyOrSingleHeader()

    }
}

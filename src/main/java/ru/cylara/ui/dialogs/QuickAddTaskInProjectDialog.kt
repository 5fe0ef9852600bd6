/*
 * A bottom-anchored dialog where the user types one or more task names and sends them to
 * QuickAddTaskViewModel as CreateTasks actions. Depending on args.fromView, it shows a calendar
 * for picking a deadline, a list of board columns for picking a column, or neither. The view
 * model's state drives the UI: user info sets up the calendar, board data fills the column list,
 * and taskAdded triggers the final result and closes the dialog. Every exit reports back through
 * setFragmentResult under args.requestKey, with the typed text, whether a task was created and the
 * chosen column's index.
 */
package ru.cylara.ui.dialogs

import app.items.StringSelectionListener
import adapters.statusAdapterDelegate
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.format.DateFormat
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.ui.decor.ListDividerDecoration
import app.di2.AppInjector
import app.zaldalix.QuickAddTaskInProjectDialogArgs
import app.deeplink.collectWhenStarted
import flows.editorActionsFlow
import flows.textChangesFlow
import app.util.AppUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import models.ProjectColumnItem
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView
import ru.cylara.R
import ru.cylara.core.ui.databinding.DialogQuickAddTaskBinding
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.core.ui.views.AddTaskEditText
import ui.viewmodels.QuickAddTaskViewModel
import app.ui2.ProgressDialog
import app.ui2.hideKeyboard
import app.ui2.setVisible
import app.ui2.showKeyboard
import utils.trimmed
import javax.inject.Inject

/**
 * The calendar panel and the column panel share the divider view, and each hides the keyboard when
 * it opens. The keyboard is shown again when a panel closes.
 */
class QuickAddTaskInProjectDialog : DialogFragment() {

    /**
     * The factory is only available after injection, so the view model must not be touched before
     * onCreate has run AppInjector.
     */
    private val viewModel by viewModels<QuickAddTaskViewModel> { vmFactory }

    private val args by navArgs<QuickAddTaskInProjectDialogArgs>()

    private var loadingDialog: ProgressDialog? = null

    private val binding: DialogQuickAddTaskBinding by viewBinding(DialogQuickAddTaskBinding::bind)

    /**
     * A null value means no deadline. The Tracker path sends 0L, and the Calendar path starts from
     * args.calendarDate.
     */
    private var selectedDate: Long? = 0L
    /**
     * Set only by the "create multiple" choice. It keeps rotation locked until taskAdded arrives,
     * so the orientation is restored exactly once.
     */
    private var isOrientationLocked = false

    /**
     * Picking a column closes the list and stores the column id in viewModel.projectId. The
     * taskAdded branch later matches that id against projectColumnId to get the column index it
     * reports.
     */
    private val statusCallback = object : StringSelectionListener {
        override fun onSelect(projectStatusId: String) {
            setStatusesVisible(false)
            viewModel.projectId = projectStatusId
            viewModel.actions.trySend(QuickAddTaskViewModel.Action.SelectColumn(projectStatusId, args.projectId))
        }
    }

    private val statusAdapter by lazy {
        val delegatesManager = AdapterDelegatesManager<List<ProjectColumnItem>>()
        delegatesManager.addDelegate(R.layout.item_status, statusAdapterDelegate(statusCallback))
        ListDelegationAdapter(delegatesManager)
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode is used while the dialog is open, and onDestroyView switches the activity back
        // to resize mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AppInjector.instance.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window attributes are read, given a bottom-centred gravity and written back, so the
        // dialog sits at the bottom of the screen.
        val attributes = requireDialog().window?.attributes
        attributes?.apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        requireDialog().window!!.requestFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window!!.attributes = attributes
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.setDimAmount(0.32f)

        return inflater.inflate(R.layout.dialog_quick_add_task, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands the typed text back to the caller even when no task was created
        if (!viewModel.state.value.taskAdded) sendResult(-1, false, false)
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(requireActivity(), binding.taskNameEditText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.isActivated = true
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // If the soft keyboard appears, both panels close so they don't compete with it for space.
        AppUtils.observeKeyboardVisibility(requireActivity(), viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                setCalendarVisible(false)
                setStatusesVisible(false)
            }
        }

        binding.run {
            taskNameEditText.setOnClickListener {
                setCalendarVisible(false)
                setStatusesVisible(false)
            }

            when (args.fromView) {
                "Calendar" -> {
                    selectedDate = args.calendarDate
                    // The calendar is set up (and shown) once the user's first week day is known.
                    viewModel.actions.trySend(QuickAddTaskViewModel.Action.LoadUserInfo)
                    condition.apply {
                        text = DateFormat.format("dd MMMM yyyy", args.calendarDate).toString()
                        setVisible(true)
                        setOnClickListener { setCalendarVisible(true) }
                    }
                }
                "Board" -> {
                    selectedDate = null
                    // The Board path needs args.columnId to be non-null. The state that comes back
                    // provides boardTitle and columns, which fill the condition label and the
                    // column list.
                    viewModel.actions.trySend(QuickAddTaskViewModel.Action.SelectColumn(args.columnId!!, args.projectId))
                }
                else -> selectedDate = null
            }

            taskNameEditText.setKeyImeChangeListener { keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) dismiss()
            }
            taskNameEditText.textChangesFlow(nonNull = true)
                .onEach { addTaskButton.isEnabled = it.toString().trimmed().isNotEmpty() }
                .launchIn(lifecycleScope)
            // With multiline input on, pressing Done always asks whether to make one task or
            // several. In single-line mode, Done submits the text right away.
            if (viewModel.preferences.isMultilineInputEnabled()) {
                taskNameEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                observeTaskNameEditText { showCreatingTasksDialog() }
            } else {
                taskNameEditText.inputType = InputType.TYPE_CLASS_TEXT
                observeTaskNameEditText { submitTask() }
            }
            addTaskButton.setOnClickListener {
                // Text that still holds a line break after trimming leads to the one-or-many
                // choice. Any other text is submitted as a single task.
                if (taskNameEditText.text.toString().trimmed().contains('\n')) showCreatingTasksDialog() else submitTask()
            }

            statuses.run {
                adapter = statusAdapter
                addItemDecoration(ListDividerDecoration(requireContext()))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Dragging the column list hides the keyboard.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) updateDialogLayout()
                    }
                })
            }
        }

        viewModel.state.collectWhenStarted(viewLifecycleOwner) { state ->
            state.userInfo?.also {
                // The user's first weekday is mapped to the calendar's start-of-week value. Each
                // state that carries userInfo sets the calendar up again and opens it.
                val firstDayOfWeek = AppUtils.mapCalendarDay(it.uiFirstWeekDay)
                binding.calendar.run {
                    setDrawGridOnSelectedDates(false)
                    setGridColor(0x00000000)

                    setDaysBarBackgroundColorRes(R.color.background)
                    setDaysBarTextColorRes(R.color.text_secondary)

                    setMonthTextColorRes(R.color.text_primary)

                    setMonthTextSize(R.dimen.month_text_size)
                    setMonthTextStyle(Typeface.BOLD)

                    setDateCellBackgroundRes(R.drawable.calendar_view_background_selector)
                    setDateCellTextColorRes(R.color.calendar_view_text_selector)

                    // No dates can be selected. currentDate, which comes from args.calendarDate,
                    // is both the starting date and the one date drawn as selected.
                    setupCalendar(
                        initialDate = currentDate,
                        selectionMode = CalendarView.SelectionMode.NONE,
                        selectedDates = listOf(currentDate),
                        firstDayOfWeek = firstDayOfWeek
                    )

                    onDateClickListener = { date ->
                        selectedDate = date.timeInMillis
                        binding.condition.text = DateFormat.format("dd MMMM yyyy", date.timeInMillis).toString()
                        setCalendarVisible(false)
                    }
                }
                setCalendarVisible(true)
                binding.close.setOnClickListener { setCalendarVisible(false) }
                // Choosing no deadline clears selectedDate, copies the button's own text into the
                // condition label and closes the calendar.
                binding.noDeadline.setOnClickListener {
                    selectedDate = null
                    binding.condition.text = binding.noDeadline.text
                    setCalendarVisible(false)
                }
            }
            state.boardTitle?.also {
                binding.condition.apply {
                    text = it
                    setVisible(true)
                    setOnClickListener { setStatusesVisible(true) }
                }
            }

            state.columns?.also {
                // The full list is replaced, so every row is redrawn.
                statusAdapter.items = it
                statusAdapter.notifyDataSetChanged()
            }

            if (state.taskAdded) {
                // This branch only runs after the multiple-tasks path, which locked the
                // orientation and opened the progress dialog.
                if (isOrientationLocked) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    setProgressVisible(false)
                    isOrientationLocked = false
                }
                // The field is cleared before sendResult, so the text reported for a created task
                // is empty.
                binding.taskNameEditText.setText("")
                updateDialogLayout()
                // This is the position of the chosen column in columns. It is -1 when columns is
                // null or no id matches.
                val index = viewModel.state.value.columns?.indexOfFirst { it.projectColumnId == viewModel.projectId } ?: -1
                sendResult(index, true, state.isMultiply)
                // Going back closes the dialog. onDestroyView then sees taskAdded and sends no
                // second result.
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // currentDate is set here, when the dialog is created, before the view-state collector
            // that reads it starts.
            currentDate = CalendarDate(args.calendarDate)
        }
    }

    private fun submitTask() {
        // One pass collapses pairs of line breaks: "a\n\nb" becomes "a\nb", and "a\n\n\nb" becomes
        // "a\n\nb". The result is sent as a single task.
        val task = binding.taskNameEditText.text.toString().trimmed().replace("\n\n", "\n")
        if (task.isNotEmpty()) {
            // Only the Tracker path sets a repeat type, DAILY, and it also forces the date to 0L.
            // On every other path, now is null and the current selectedDate is sent.
            val now = when (args.fromView) {
                "Tracker" -> {
                    selectedDate = 0L
                    RepeatType.DAILY.typeId
                }
                else -> null
            }
            hideKeyboard(requireActivity(), binding.taskNameEditText)
            viewModel.actions.trySend(
                QuickAddTaskViewModel.Action.CreateTasks(
                    listOf(task),
                    projectId = args.projectId,
                    repeatType = now,
                    calendarDate = selectedDate
                )
            )
        }
    }

    private fun updateDialogLayout() {
        // The keyboard is hidden only when it is visible. Nothing else about the layout changes.
        if (AppUtils.isKeyboardVisible(requireActivity())) {
            hideKeyboard(requireActivity(), binding.dialogQuickAddTaskLayout)
        }
    }

    private fun observeTaskNameEditText(onSubmit: () -> Unit) {
        binding.run {
            // Only Done actions count, and only when the trimmed text is not empty. The collection
            // runs in the fragment's lifecycleScope.
            taskNameEditText.editorActionsFlow { it.actionId == EditorInfo.IME_ACTION_DONE }
                .filter { taskNameEditText.text.toString().trimmed().isNotEmpty() }
                .onEach { onSubmit() }
                .launchIn(lifecycleScope)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            // Each show creates a new ProgressDialog. Its cancel callback does nothing.
            loadingDialog = ProgressDialog(requireActivity(), onCancel = {}).apply { show() }
        } else {
            loadingDialog?.dismiss()
        }
    }

    private fun sendResult(columnIndex: Int, taskWasCreated: Boolean, isMultiply: Boolean) {
        val text = binding.taskNameEditText.text.toString()
        // The caller reads these four keys from the bundle stored under args.requestKey.
        setFragmentResult(
            args.requestKey,
            bundleOf(
                "quick_add_edit_text_key" to text,
                "task_was_created" to taskWasCreated,
                "is_multiply" to isMultiply,
                "column_index" to columnIndex
            )
        )
    }

    private fun showCreatingTasksDialog() {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getString(R.string.tasks_creating))
            setMessage(getString(R.string.tasks_creating_description))
            // The "one" choice goes through submitTask, so the whole text becomes one task.
            setPositiveButton(getString(R.string.tasks_creating_one)) { _, _ -> submitTask() }
            setNegativeButton(getString(R.string.tasks_creating_mutliple)) { _, _ ->
                isOrientationLocked = true
                // Rotation is locked and a progress dialog is shown until the taskAdded state
                // arrives.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                setProgressVisible(true)
                viewModel.actions.trySend(
                    QuickAddTaskViewModel.Action.CreateTasks(
                        binding.taskNameEditText.text.toString().trimmed().lines().filter { it.isNotBlank() },
                        projectId = args.projectId,
                        repeatType = if (args.fromView == "Tracker") RepeatType.DAILY.typeId else null,
                        calendarDate = if (args.fromView == "Tracker") 0L else selectedDate
                    )
                )
            }
        }
            .run {
                // The keyboard is hidden before the alert is created and shown.
                hideKeyboard(requireActivity(), binding.taskNameEditText)
                create()
            }
            .show()
    }

    /**
     * Opening the calendar hides the keyboard. Closing it brings the keyboard back only if it is
     * hidden.
     */
    private fun setCalendarVisible(visible: Boolean) {
        binding.run {
            calendar.setVisible(visible)
            divider.setVisible(visible)
            noDeadline.setVisible(visible)
            close.setVisible(visible)
            deadline.setVisible(visible)
        }
        when (visible) {
            true -> updateDialogLayout()
            else -> if (!AppUtils.isKeyboardVisible(requireActivity())) showKeyboard(requireActivity(), binding.dialogQuickAddTaskLayout)
        }
    }

    private fun setStatusesVisible(visible: Boolean) {
        binding.run {
            // The divider is shared with the calendar panel, so closing the column list also hides
            // the divider.
            divider.setVisible(visible)
            statuses.setVisible(visible)
            statusesLabel.setVisible(visible)
        }
        when (visible) {
            true -> {
                // Opening the list always starts at its first column.
                binding.statuses.scrollToPosition(0)
                updateDialogLayout()
            }
            else -> if (!AppUtils.isKeyboardVisible(requireActivity())) showKeyboard(requireActivity(), binding.dialogQuickAddTaskLayout)
        }
    }

    /**
     * Holds args.calendarDate as a calendar date. It is set in onCreateDialog and read when the
     * calendar is set up.
     */
    private lateinit var currentDate: CalendarDate
}

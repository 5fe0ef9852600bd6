/*
 * Shows a bottom sheet where the user types a task name, can pick a project from a list, and adds
 * the task through QuickAddTaskDashboardViewModel. onCreate injects the factory, which the view
 * model needs before first use. onViewCreated wires the project list, keyboard, text and button
 * listeners. An IME Done with non-blank text or the add button leads to adding the task, after
 * which the sheet reports a fragment result and navigates up. The isResultSent flag, shared by
 * sendResult and onDestroyView, makes the sheet send a "not created" result only when no result
 * was sent before its view is torn down.
 */
package ru.cylara.ui.dialogs

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.adapters.ProjectsAdapter
import app.zaldalix.QuickAddClickListener as ActionClickListener
import app.bottomsheet.DialogShowListener
import app.deeplink.setNavigationBarColor
import app.di2.AppInjector
import app.flows.textChanges
import app.flows.textChangesFlow
import app.listeners.ClickActionListener
import app.zaldalix.AddTaskAction
import app.zaldalix.BackKeyListener
import app.zaldalix.DashboardCancelListener
import app.zaldalix.QuickAddLayoutListener as DashboardLayoutListener
import app.zaldalix.QuickAddDialogButtonListener as DialogButtonListener
import app.zaldalix.MappedBooleanFlow
import app.zaldalix.ProgressVisibilityListener
import app.zaldalix.ScrollElevationListener
import app.zaldalix.ShowAddTasksAction
import app.zaldalix.TaskInstancePredicate
import app.zaldalix.UpdateAddButtonCoroutine
import app.ui.items.SelectableProjectItem
import app.ui2.ProgressDialog
import app.ui2.hideKeyboard
import app.ui2.setVisible
import app.ui2.showKeyboard
import app.ui2.trimEnd
import app.util.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.cylara.R
import ru.cylara.core.ui.databinding.IncludeQuickAddTaskBinding
import ui.viewmodels.QuickAddTaskDashboardViewModel

class QuickAddTaskDashboardDialog : BottomSheetDialogFragment() {
    /**
     * Bound to the view inflated in onCreateView, so it can only be read while that view exists.
     */
    val binding by viewBinding(IncludeQuickAddTaskBinding::bind)
    /**
     * Read once on first access and then kept for the life of this fragment instance.
     */
    val isLandscape: Boolean by lazy {
        requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    /**
     * Holds the dialog made by the latest setProgressVisible(true); setProgressVisible(false)
     * dismisses that one.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Set only by sendResult and read by onDestroyView.
     */
    private var isResultSent = false
    /**
     * Selecting a project stores its id as the view model's default, shows its name, rebuilds the
     * items through TaskInstancePredicate and QuickAddRowMapper, hides the list and marks the
     * project label activated.
     */
    val projectsAdapter: ProjectsAdapter =
        ProjectsAdapter { projectId, projectName ->
            viewModel.defaultProjectId = projectId
            binding.selectedProject.text = projectName
            projectsAdapter.items = projectsAdapter.items.asSequence()
                .filter(TaskInstancePredicate)
                .map(QuickAddRowMapper(this))
                .toList()
            setProjectsVisible(false)
            binding.selectedProject.isActivated = true
        }
    /**
     * viewModel reads this factory lazily, so it must be injected before viewModel is first
     * touched.
     */
    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    val viewModel by viewModels<QuickAddTaskDashboardViewModel> { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects here, ahead of onViewCreated, where viewModel is first read.
        AppInjector.instance.inject(this)
        setNavigationBarColor(this, R.color.colorPrimary)
        // Sets the style here because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuickAddTaskDashboardDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.include_quick_add_task, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(requireActivity(), binding.taskNameEditText)
        // Sends a "not created" result when the view is torn down and no result was sent yet.
        if (!isResultSent) {
            sendResult(isTaskCreated = false, isMultiply = false)
        }
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(requireActivity(), binding.taskNameEditText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.projects.observe(viewLifecycleOwner) { projects ->
            val selectedProject = projects.firstOrNull() as SelectableProjectItem? ?: return@observe
            binding.selectedProject.text = selectedProject.name
            viewModel.defaultProjectId = selectedProject.projectId
            projectsAdapter.items = projects
        }
        AppUtils.observeKeyboardVisibility(requireActivity(), viewLifecycleOwner, ProgressVisibilityListener(this))
        requireView().isActivated = true
        binding.selectedProject.setOnClickListener(ClickActionListener(this, 11, binding))
        with(binding.projects) {
            adapter = projectsAdapter
            addOnScrollListener(ScrollElevationListener(binding))
        }
        binding.taskNameEditText.keyImeChangeListener = BackKeyListener(this, binding)
        // Each text change is passed through MappedBooleanFlow to UpdateAddButtonCoroutine.
        MappedBooleanFlow(binding.taskNameEditText.textChanges(true))
            .onEach(UpdateAddButtonCoroutine(binding, this))
            .launchIn(lifecycleScope)
        // The tracker's multiline flag picks both the input type and which action an IME Done
        // runs.
        if (viewModel.eventTracker.isMultilineEnabled()) {
            binding.taskNameEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            observeTaskNameEditText(ShowAddTasksAction(this))
        }
        else {
            binding.taskNameEditText.inputType = InputType.TYPE_CLASS_TEXT
            observeTaskNameEditText(AddTaskAction(this))
        }
        binding.addTaskButton.setOnClickListener(ActionClickListener(binding, 12, this))
        requireView().viewTreeObserver.addOnGlobalLayoutListener(DashboardLayoutListener(this))

    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 1))
        return dialog
    }

    fun addTask() {
        lifecycleScope.launch {
            // Trims the end, then replaces each non-overlapping "\n\n" with "\n". For example,
            // "a\n\nb " becomes "a\nb", and "a\n\n\nb" becomes "a\n\nb".
            val text = binding.taskNameEditText.text.toString().trimEnd().replace("\n\n", "\n")
            viewModel.addTask(text)
            binding.taskNameEditText.setText("")
            hideKeyboard(requireActivity(), binding.taskNameEditText)
            // Sends the "created" result before navigating up, so onDestroyView finds isResultSent
            // set and sends no "not created" result.
            sendResult(isTaskCreated = true, isMultiply = false)
            findNavController().navigateUp()
        }
    }

    /**
     * Runs action only for IME Done events, and only when the field is not blank after trimEnd.
     * The collection runs in the fragment's lifecycleScope.
     */
    fun observeTaskNameEditText(action: () -> Unit) {
        binding.taskNameEditText.textChangesFlow {
            it.actionId == EditorInfo.IME_ACTION_DONE
        }.filter {
            binding.taskNameEditText.text.toString().trimEnd().isNotEmpty()
        }.onEach {
            action.invoke()
        }.launchIn(lifecycleScope)
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            // Each true call makes a new ProgressDialog and replaces the reference; an earlier one
            // is not dismissed here.
            progressDialog = ProgressDialog(requireActivity())
            progressDialog?.apply { show() }
        }
        else {
            // Keeps the reference after dismissing, so a repeated false call dismisses the same
            // dialog again.
            progressDialog?.apply { dismiss() }
        }
    }

    fun sendResult(isTaskCreated: Boolean, isMultiply: Boolean) {
        // Sets the flag before sending, so onDestroyView will not send a second result.
        isResultSent = true
        setFragmentResult(
            "quick_add_task_dashboard_request_key",
            bundleOf("task_was_created" to isTaskCreated, "is_multiply" to isMultiply)
        )
    }

    /**
     * Offers two choices: the positive button goes to DashboardCancelListener and the negative one
     * to DialogButtonListener. The keyboard is hidden after the alert is shown.
     */
    fun showCreatingTasksDialog() {
        AlertDialog.Builder(requireActivity()).setTitle(
            getString(R.string.tasks_creating)
        ).setMessage(
            getString(R.string.tasks_creating_description)
        ).setPositiveButton(
            getString(R.string.tasks_creating_one),
            DashboardCancelListener(this)
        ).setNegativeButton(
            getString(R.string.tasks_creating_mutliple),
            DialogButtonListener(this, 0)
        ).create().show()
        hideKeyboard(requireActivity(), binding.taskNameEditText)
    }

    /**
     * Shows or hides the header, list and divider together. Showing the list hides the keyboard,
     * and hiding the list shows it, each only when the keyboard is not already in that state.
     */
    fun setProjectsVisible(isVisible: Boolean) {
        binding.header.setVisible(isVisible)
        binding.projects.setVisible(isVisible)
        binding.divider.setVisible(isVisible)
        if (isVisible) {
            if (AppUtils.isKeyboardVisible(requireActivity())) {
                hideKeyboard(requireActivity(), binding.taskNameEditText)
            }
        }
        else {
            if (!AppUtils.isKeyboardVisible(requireActivity())) {
                showKeyboard(requireActivity(), binding.taskNameEditText)
            }
        }
    }
}

/*
 * Edits one task: its name, description, checklist and file or link attachments, passing every
 * edit, upload and navigation request to EditTaskViewModel. Task, owner, upload, sync and project
 * state come from the view model's LiveData through observer classes that each get this fragment,
 * and a columns flow stores the column list and re-applies the current task. Changes go out as
 * view-model calls from the checklist and attachment callbacks, the toolbar menu and
 * onActivityResult, which turns camera and picker results into upload calls. Keyboard listeners
 * kept in jobs, delayed scroll posts and the view model's observe job are all released in
 * onDestroyView. Injection in initViews must run before viewModel is first read, because its
 * factory is an injected field.
 */
package ru.cylara.ui.fragments
import app.ui.navigation.dto
import app.ui.navigation.isSyncing
import app.ui.navigation.columns
import app.ui.navigation.setTask

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.ui2.NotificationDialog
import app.ui2.ProgressDialog
import app.ui2.ScreenEffect
import app.ui2.hideKeyboard
import app.ui2.showKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.tasks.ui.ItemState
import common.LinkFallback
import app.checklist.FileOpenCallback
import app.checklist.TaskDetailsCallback
import delegates.addTaskFileAdapterDelegate
import delegates.taskFileAdapterDelegate
import app.di2.AppInjector
import diff.TaskFileDiffCallback
import data.model.ProjectTaskChecklistDTO
import extensions.editorActions
import extensions.textChanges
import helpers.createShareChooser
import helpers.currentMillis
import helpers.generateId
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import navigation.navigateTo
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import app.views.ListItem
import repository.BoardRepository
import ru.cylara.R
import ru.cylara.core.domain.model.FileExtType
import ru.cylara.core.domain.model.OpeningFileExtType
import ru.cylara.core.domain.model.deadlineState
import ru.cylara.core.domain.model.link
import common.openLink
import ru.cylara.databinding.FragmentProjectTaskBinding
import app.ui.items.AddTaskToChecklistItem
import ru.cylara.ui.adapters.items.CheckListAdapter
import app.ui.items.ChecklistItem
import utils.ShareUtil
import app.deeplink.createImageFile
import ui.viewmodels.EditTaskViewModel
import watchers.afterTextChanges

class EditTaskFragment : BaseFragment(R.layout.fragment_project_task) {
    /**
     * Backing field for fileUploadState; the getter and setter only read and write it.
     */
    private var uploadState: ItemState? = null
    /**
     * No code shown here reads or writes this flag.
     */
    private var updateFlag = false

    /** Set once onCreate has run. */
    private var isCreated = false

    /** The task state shown in the toolbar; null until the first task emission. */
    var fileUploadState: ItemState?
        get() = uploadState
        set(value) { uploadState = value }

    /** The spinner shown while an attachment uploads. */
    var sheetHost: ru.cylara.core.ui.LoadingDialog? = null

    /**
     * Read lazily by the viewModels delegate, so it must be injected before viewModel is first
     * touched.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var shareUtil: ShareUtil

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var boardRepository: BoardRepository

    /** The projects' columns, whose names the status label shows. */
    @Inject
    lateinit var columnsSource: repository.EntryDao

    /**
     * Bound to the fragment's view; reading it outside the view lifecycle, e.g. after
     * onDestroyView, is not allowed.
     */
    val binding by viewBinding(FragmentProjectTaskBinding::bind)

    val args: EditTaskFragmentArgs by navArgs()

    override val viewModel: EditTaskViewModel by viewModels { vmFactory }

    /** Set when the screen itself made the change the next task emission brings. */
    var suppressNextUpdate = false

    /**
     * One fallback instance is reused for every link opened from an attachment row.
     */
    private val linkFallback = LinkFallback()

    private var progressDialog: ProgressDialog? = null

    var toolbar: Toolbar? = null

    var doneMenuItem: MenuItem? = null

    var shareMenuItem: MenuItem? = null

    /**
     * Slot 0 holds the listener that turns a new, unnamed checklist row back into the add row when
     * the keyboard closes; slot 1 holds the screen-wide keyboard listener set in onViewCreated.
     */
    val jobs = arrayOfNulls<Unregistrar>(2)

    /**
     * Lazy because requireContext() throws until the fragment is attached; the color is resolved
     * on first read.
     */
    val primaryColor = lazy { ContextCompat.getColor(requireContext(), R.color.colorPrimary) }
    val appBarTextColor = lazy { ContextCompat.getColor(requireContext(), R.color.appBarWithText) }
    private val textLightColor by lazy { ContextCompat.getColor(requireContext(), R.color.text_color_light_static) }
    private val textPrimaryColor by lazy { ContextCompat.getColor(requireContext(), R.color.text_primary) }

    /**
     * Created without synchronization; it is used from UI callbacks and onDestroyView, and its
     * pending posts are cleared there.
     */
    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Lazy so the adapter is built only after fileAttachmentCallback and onAddFileClick, declared
     * below, have been initialized; building it eagerly here would read them before their
     * initializers run.
     */
    val attachmentAdapter = lazy {
        val delegatesManager = AdapterDelegatesManager<List<ListItem>>()
        // Rows are told apart by layout id: existing files or links use the file delegate, the add
        // row uses the add-file delegate.
        delegatesManager.addDelegate(
            R.layout.item_task_file,
            taskFileAdapterDelegate(fileAttachmentCallback)
        )
        delegatesManager.addDelegate(
            R.layout.item_add_task_file,
            addTaskFileAdapterDelegate(onAddFileClick)
        )
        // List updates are diffed on a background thread by TaskFileDiffCallback, so only changed
        // rows are rebound.
        AsyncListDifferDelegationAdapter(TaskFileDiffCallback(), delegatesManager)
    }

    private val onAddFileClick: () -> Unit = {
        navigateTo(ActionOnlyNavDirections(R.id.action_editTaskFragment_to_fileTypeDialog))
    }

    /**
     * When isDeadlineCome() is false, no row is added and the project-unavailable dialog is shown
     * instead.
     */
    private val onAddChecklistItemClick: () -> Unit = {
        if (isDeadlineCome()) {
            // a new item is added only while there is no unnamed one
            if (adapter.items.none { it is ChecklistItem && it.dto.name.isEmpty() }) {
                // The row needs the task and project ids, so nothing happens until the first task
                // has been loaded.
                val task = viewModel.task.value
                if (task != null) {
                    val items = adapter.items.toMutableList()
                    // The last item is taken to be the add row; it is replaced by an editable row
                    // with an empty name and a new id. removeLast throws on an empty list, so the
                    // add row must already be present.
                    items.removeLast()
                    items.add(
                        ChecklistItem(
                            ProjectTaskChecklistDTO(task.id, task.project.id, generateId(), "", false),
                            true,
                            true
                        )
                    )
                    adapter.items = items
                    // When the keyboard closes, the new row, still last, is swapped back for the
                    // add row by restoreAddChecklistItem.
                    val listener = object : KeyboardVisibilityEventListener {
                        override fun onVisibilityChanged(isOpen: Boolean) {
                            if (!isOpen) restoreAddChecklistItem()
                        }
                    }
                    // Any earlier listener from a previous tap is removed first, so only one is
                    // ever registered in slot 0.
                    jobs[0]?.unregister()
                    jobs[0] = KeyboardVisibilityEvent.registerEventListener(requireActivity(), listener)
                }
            }
        } else {
            showProjectUnavailable()
        }
    }

    /**
     * Read through binding each time, so it is valid only while the view exists and after the
     * CheckListAdapter is set in onViewCreated.
     */
    private val adapter: CheckListAdapter
        get() = binding.containerChecklist.checklist.adapter as CheckListAdapter

    private val checkListItemsCallback = object : EditTaskCallback {
        override fun onDeleteClick(dto: ProjectTaskChecklistDTO) {
            // Deletes only after the user confirms; the item's name is passed as the extra dialog
            // argument.
            showConfirmation(
                R.string.delete_check_list_item_confirmation,
                R.string.delete_check_list_item_confirmation_description,
                R.string.cancel,
                dto.name
            ) {
                viewModel.deleteCheckListItem(dto)
            }
        }

        override fun onNameEditClick(dto: ProjectTaskChecklistDTO, editTextView: EditText) {
            // A blank stored name or an empty field stops the save and puts focus back with a
            // prompt; e.g. a name of "  " is blank and is not saved.
            if (dto.name.isBlank() || editTextView.text.isNullOrEmpty()) {
                showChecklistNameSnackbar(editTextView)
            } else {
                viewModel.updateCheckList(dto)
                // Exceptions from hiding the keyboard are printed and ignored, so a save already
                // sent is not undone by them.
                try {
                    hideKeyboard(requireActivity(), editTextView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onCheckBoxClick(dto: ProjectTaskChecklistDTO, checked: Boolean) {
            viewModel.changeCheckListItemState(dto, checked)
        }

        override fun onDescriptionEditClick(
            dto: ProjectTaskChecklistDTO,
            newName: String,
            editTextView: EditText
        ) {
            // Same check as onNameEditClick: a blank stored name or an empty field blocks the save
            // of newName.
            if (dto.name.isBlank() || editTextView.text.isNullOrEmpty()) {
                showChecklistNameSnackbar(editTextView)
            } else {
                viewModel.updateCheckListItem(dto, newName)
                activity?.let {
                    hideKeyboard(it, binding.root)
                }
            }
        }

        override fun onCheckListItemClick(view: View) {
            // Lets the container pass focus to the tapped row's children before the row asks for
            // it.
            binding.linearLayout.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            view.requestFocus()
        }

        override fun requestFocus(item: EditText) {
            // Scrolls to the top 100 ms later only when the keyboard is hidden; the post is
            // dropped in onDestroyView so it cannot reach a released binding.
            if (KeyboardVisibilityEvent.isKeyboardVisible(requireActivity())) return
            mainHandler.postDelayed({ binding.nestedScroll.scrollTo(0, 0) }, 100L)
        }

        override fun onError() {
            showProjectUnavailable()
        }
    }

    private val fileAttachmentCallback: FileOpenCallback =
        object : FileOpenCallback {
            override fun onDeleteFileClick(fileId: String, fileName: String, isLink: Boolean) {
                // Links and files get their own delete title and description; the delete itself is
                // the same removeTaskFile call once confirmed.
                val title =
                    if (isLink) R.string.project_task_link_delete_title else R.string.project_task_file_delete_title
                val description =
                    if (isLink) R.string.project_task_link_delete_description else R.string.project_task_file_delete_description
                showConfirmation(
                    title,
                    description,
                    R.string.cancel,
                    fileName
                ) {
                    viewModel.removeTaskFile(fileId)
                }
            }

            override fun onFileClick(
                fileId: String,
                fileName: String,
                url: String,
                isLink: Boolean,
                openingFileExtType: OpeningFileExtType
            ) {
                // Links open outside the screen through openLink and are counted in analytics;
                // files go to the in-app viewer with their opening type.
                if (isLink) {
                    requireContext().openLink(linkFallback, R.color.colorPrimary, url)
                    analytics.send("Open Link", null)
                } else navigateTo(
                    EditTaskFragmentDirections
                        .actionEditTaskFragmentToFileViewFragment(
                            fileId,
                            fileName,
                            url,
                            openingFileExtType
                        )
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the toolbar menu, and so the done and share items, would not be created.
        setHasOptionsMenu(true)
        // Result listeners are registered in onCreate so results from the picker and date dialogs
        // are delivered to this fragment.
        setFragmentResultListener(DIALOG_REQUEST_KEY, EditTaskPickerResultListener(this))
        setFragmentResultListener(PLAN_DATE_REQUEST_KEY, EditTaskDateResultListener(this))
        setFragmentResultListener(REMIND_DATE_REQUEST_KEY, EditTaskDateSelectionListener(this))
        isCreated = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_task, menu)

        // Kept so the name debounce flow can show or hide the done item; both stay null until the
        // menu is created.
        doneMenuItem = menu.findItem(R.id.action_done)
        shareMenuItem = menu.findItem(R.id.share)
        shareMenuItem?.isVisible = true
    }

    fun openSelectableItem(title: String, selectionType: String) {
        // Clears the edit flag that text changes set to true before leaving the screen.
        if (viewModel.isLoading.value ?: false) {
            viewModel.isLoading.value = false
        }
        // Nothing opens until a task has been loaded. A task without an assignee passes -1 as the
        // assignee id.
        val task = viewModel.task.value ?: return
        navigateTo(
            EditTaskFragmentDirections.actionEditTaskToSelectableItemFragment(
                title,
                task.project.id,
                task.projectStatusId,
                task.taskOwner.userId,
                task.taskAssignee?.userId ?: -1,
                selectionType,
                task.id
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the view model's observe job, unregisters both keyboard listeners and drops
        // pending scroll posts, so nothing calls back into the released view.
        viewModel.observeJob?.cancel()
        jobs.forEach { job -> job?.unregister() }
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Hides the keyboard, saves the current name and description text, then clears the
                // edit flag.
                hideKeyboard(requireActivity(), binding.containerDescription.descriptionText)
                viewModel.updateCurrent(
                    binding.appBar.taskName.text.toString(),
                    binding.containerDescription.descriptionText.text.toString()
                )
                viewModel.isLoading.value = false
            }

            R.id.share -> {
                // The link is built from the share base URL and the task id passed in the
                // arguments.
                val sharePath =
                    "${shareUtil.baseUrl}/page/card?name=Task&id=${args.taskId}"

                val sendIntent = sharePath.createShareChooser()

                analytics.send("Share Link to Task", null)
                startActivity(sendIntent)
            }

        }
        // Returns false for both handled items as well as any other item.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarColor(R.color.appBarWithText)

        toolbar = requireView().findViewById(R.id.toolbar)


        // The source event is sent only on first creation, not after the fragment is recreated
        // from saved state; "push" and "notification" map to readable labels and any other value
        // sends nothing.
        if (savedInstanceState == null) {
            args.from?.let {
                val from = when (it) {
                    "push" -> "Push"
                    "notification" -> "Notifications screen"
                    else -> null
                }
                if (from != null)
                    analytics.send("Task Screen", Bundle().apply { putString("From", from) })
            }
        }

        initViews()

        binding.appBar.taskName.apply {
            // With the raw input type set to plain text, the keyboard shows a Done action for the
            // name field.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        // Any edit to the name or the description sets isLoading to true; the done action and
        // openSelectableItem set it back to false.
        merge(
            binding.appBar.taskName.textChanges(false),
            binding.containerDescription.descriptionText.textChanges(false)
        ).onEach { viewModel.isLoading.value = true }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // After a 200 ms pause, a blank name (a cleared one included) hides the done item and any
        // other name shows it.
        binding.appBar.taskName.afterTextChanges(false)
            .debounce(200L)
            .onEach { doneMenuItem?.isVisible = it.isNotBlank() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding) {
            // Pressing Done on the keyboard in either field only hides the keyboard; saving
            // happens through the done menu item.
            appBar.taskName.editorActions { it == EditorInfo.IME_ACTION_DONE }
                .onEach { hideKeyboard(requireActivity(), appBar.taskName) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            containerDescription.descriptionText.editorActions { it == EditorInfo.IME_ACTION_DONE }
                .onEach { hideKeyboard(requireActivity(), containerDescription.descriptionText) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding.appBar.taskName.setOnTouchListener(EditTaskChecklistTouchListener(binding, this))


        // Stored in slot 1 so onDestroyView can unregister it.
        jobs[1] = KeyboardVisibilityEvent.registerEventListener(requireActivity(), EditTaskKeyboardListener(this))

        binding.containerChecklist.checklist.adapter = CheckListAdapter(
            checkListItemsCallback,
            onAddChecklistItemClick,
            EditTaskChecklistFocusListener(this)
        )
        binding.containerDescription.descriptionText.setOnClickListener {
            binding.containerDescription.descriptionText.requestFocus()
        }

        // Starts with just the add row, enabled according to isDeadlineCome(); the task observer
        // replaces it once data arrives.
        adapter.items = listOf(AddTaskToChecklistItem(isDeadlineCome()))

        binding.containerChecklist.checklist.adapter = adapter
        // Rows swap in place with no animation, e.g. when the add row becomes an editable row.
        binding.containerChecklist.checklist.itemAnimator = null

        // Loading starts before the observers attach; LiveData delivers the latest value to each
        // observer when it subscribes.
        viewModel.load(args.taskId)
        viewModel.task.observe(viewLifecycleOwner, TaskDetailsObserver(this))
        viewModel.ownerState.observe(viewLifecycleOwner, EditModeObserver(this))
        viewModel.uploadState.observe(viewLifecycleOwner, UploadStateObserver(this))
        viewModel.isSyncing.observe(viewLifecycleOwner, EditTaskSyncingObserver(this))
        viewModel.projectState.observe(viewLifecycleOwner, EditTaskPremiumObserver(this))
        // Each emission stores the columns in the view model and redraws the current task so its
        // status label uses the new column names; it does nothing more if no task has loaded yet.
        columnsSource.getPreferenceDao()
            .onEach { columns -> viewModel.columns = columns; viewModel.task.value?.let { setTask(it) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        // Only EditTaskViewModel.UiEvent effects may reach here; any other ScreenEffect makes the
        // cast throw.
        when (val event = effect as EditTaskViewModel.UiEvent) {
            is EditTaskViewModel.UiEvent.FileTooLargeEvent -> {
                // Example: a 30,000,000-byte file named "report.pdf" is over FILE_SIZE_25_MB and
                // under FILE_SIZE_100_MB, so isSmall is false, isOver25Mb and isMB are true,
                // isLarge and isPro are false.
                val isSmall = event.size < FILE_SIZE_25_MB
                val isOver25Mb = event.size > FILE_SIZE_25_MB
                val isMB = event.size < FILE_SIZE_100_MB
                val isLarge = event.size > FILE_SIZE_100_MB

                // True only when the file name contains "pro" in any case and the size is under
                // FILE_SIZE_100_MB; e.g. a 50 MB "Proposal.docx".
                val isPro = event.fileName?.lowercase()?.contains("pro") == true && isMB

                // The texts are checked in order: the "pro" text first, then under 25 MB, then
                // under 100 MB, and the over-100 MB text last.
                val errorDescription = if (isPro) getString(R.string.file_size_less_then_100mb_error_if_has_pro)
                else if (isSmall) getString(R.string.file_size_less_then_25mb_error)
                else if (isMB) getString(R.string.file_size_less_then_100mb_error)
                else getString(R.string.file_size_great_then_100mb_error)

                // Large or "pro" files get the support button, all others the premium one.
                NotificationDialog.show(
                    requireContext(),
                    getString(R.string.premium),
                    errorDescription,
                    if (isLarge || isPro) getString(R.string.to_support)
                    else getString(R.string.get_premium)
                ) {
                    // The button leads on only for a file over 25 MB and under 100 MB without
                    // "pro" in its name; the 30,000,000-byte example opens shareTaskLink(null).
                    if (!isLarge && !isPro && isMB && isOver25Mb) shareTaskLink(null)
                }
            }

            is EditTaskViewModel.UiEvent.ErrorEvent -> showError(event.e)
            is EditTaskViewModel.UiEvent.BlackListEvent -> {
                // The value from the event is put into the invalid-format message.
                val description = resources.getString(R.string.invalid_file_format, event.s)
                val title = getString(R.string.error)
                NotificationDialog(
                    requireContext(), R.drawable.img_error,
                    title,
                    description,
                    ""
                ).show()

            }

            is EditTaskViewModel.UiEvent.IdleEvent -> findNavController().popBackStack()
        }
    }

    override fun initViews() {
        // Fills every @Inject field, including vmFactory, which the viewModels delegate needs on
        // the first read of viewModel.
        AppInjector.instance.inject(this)
    }

    private fun restoreAddChecklistItem() {
        // Replaces the last item, the editable row added by onAddChecklistItemClick, with the add
        // row; its enabled state is worked out again from isDeadlineCome().
        val items = adapter.items.toMutableList()
        items.removeLast()
        items.add(AddTaskToChecklistItem(isDeadlineCome()))
        adapter.items = items
    }

    private fun showChecklistNameSnackbar(editTextView: EditText) {
        activity?.let {
            // Shows the keyboard and moves focus back to the field, then shows the prompt with a
            // custom 400 ms duration.
            showKeyboard(it, binding.root)
        }
        editTextView.requestFocus()
        view?.let {
            Snackbar.make(it, R.string.add_checklist_item_name, 400).show()
        }
    }

    /**
     * Информация о файле
     */
    private fun getFileName(uri: Uri): String? {
        // For content URIs the display name comes from the resolver; if that gives nothing, the
        // text after the last '/' of the path is used, e.g. "/files/VID_1.mp4" gives "VID_1.mp4".
        // A null path gives null.
        var result: String? = null
        if (uri.scheme.equals("content", ignoreCase = false)) {
            requireContext().contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            // With a null path, cut is null, which is not -1, so the branch runs and result stays
            // null.
            if (cut != -1) {
                result = if (cut != null) result?.substring(cut + 1) else null
            }
        }
        return result
    }

    /**
     * The URI is cached in the view model so the camera and onActivityResult use the same file,
     * and a fragment rebuilt from saved state does not make a new one.
     */
    fun cameraImageUri(): Uri = viewModel.cameraUri
        ?: FileProvider.getUriForFile(
            requireContext(),
            FILE_PROVIDER_AUTHORITY,
            requireContext().createImageFile()
        ).also { viewModel.cameraUri = it }

    /**
     * Returns the cached URI when there is one; otherwise it names a new file in the app's movies
     * folder as "VID_" plus a yyyyMMdd_HHmmss timestamp and ".mp4", and caches its URI.
     */
    fun videoUri(): Uri {
        viewModel.videoUri?.let { return it }

        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date())
        // The authority must match a FileProvider declared for the app; getUriForFile throws for
        // an unknown authority.
        return FileProvider.getUriForFile(
            requireContext(),
            FILE_PROVIDER_AUTHORITY,
            File(storageDir, "VID_$timeStamp.mp4")
        ).also { viewModel.videoUri = it }
    }

    private fun showProjectUnavailable() {
        NotificationDialog.show(
            requireContext(),
            getString(R.string.project_unavailable_type_title),
            getString(R.string.project_unavailable_type_description),
            getString(R.string.get_premium)
        ) {
            // The dialog button leads to shareTaskLink with no link.
            shareTaskLink(null)
        }
    }

    private fun shareTaskLink(link: String?) {
        // With Play Services available the premium screen opens in the app; otherwise the
        // project's link opens externally, so projectState and its link must be set, or !! throws.
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        ) {
            navigateTo(EditTaskFragmentDirections.actionEditTaskFragmentToPremiumFragment(link))
        } else {
            requireContext().openLink(
                LinkFallback(),
                R.color.colorPrimary,
                viewModel.projectState.value?.link!!
            )
        }
    }

    private fun isDeadlineCome(): Boolean {
        // True only when a deadline exists and lies in the future; e.g. a deadline 1000 ms after
        // now gives true, and a missing project state gives false.
        val deadline = viewModel.projectState.value?.deadlineState
        return deadline != null && deadline > currentMillis()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CAMERA_IMAGE -> {
                // cameraImageUri() returns the cached URI, so the stream and the upload call refer
                // to the same file.
                val stream = requireContext().contentResolver
                    .openInputStream(cameraImageUri()) ?: return
                viewModel.tryToUploadImage(stream, cameraImageUri(), true)
            }

            REQUEST_CAMERA_VIDEO -> {
                // Any step that yields null, whether name, MIME type or stream, ends the handling
                // without an upload.
                val name = getFileName(videoUri()) ?: return
                val type = requireContext().contentResolver.getType(videoUri()) ?: return
                val stream = requireContext().contentResolver
                    .openInputStream(videoUri()) ?: return
                viewModel.tryToUploadVideo(stream, videoUri(), name, type, true)
            }

            // The type is judged from the URI text: a URI containing an image extension type or
            // "image" is uploaded as an image; otherwise a video extension type or "video" leads
            // to a video upload, and anything else leads to nothing.
            REQUEST_GET_FILE -> data?.data?.let { uri ->
                val path = uri.toString()
                if (path.contains(FileExtType.JPG.type)
                    || path.contains(FileExtType.JPEG.type)
                    || path.contains(FileExtType.JFIF.type)
                    || path.contains(FileExtType.PNG.type)
                    || path.contains(FileExtType.GIF.type)
                    || path.contains(FileExtType.BMP.type)
                    || path.contains(FileExtType.SVG.type)
                    || path.contains(FileExtType.TIFF.type)
                    || path.contains(FileExtType.HEIC.type)
                    || path.contains(FileExtType.WEBP.type)
                    || path.contains(IMAGE)
                ) {
                    val stream = requireContext().contentResolver.openInputStream(uri) ?: return
                    viewModel.tryToUploadImage(stream, uri, false)
                } else {
                    val videoPath = uri.toString()
                    if (videoPath.contains(FileExtType.AVI.type)
                        || videoPath.contains(FileExtType.M4V.type)
                        || videoPath.contains(FileExtType.MKV.type)
                        || videoPath.contains(FileExtType.MOV.type)
                        || videoPath.contains(FileExtType.MP3.type)
                        || videoPath.contains(FileExtType.MP4.type)
                        || videoPath.contains(FileExtType.MPEG.type)
                        || videoPath.contains(FileExtType.WMV.type)
                        || videoPath.contains(VIDEO)
                    ) {
                        val name = getFileName(uri) ?: return
                        val type = requireContext().contentResolver.getType(uri) ?: return
                        val stream = requireContext().contentResolver.openInputStream(uri) ?: return
                        viewModel.tryToUploadVideo(stream, uri, name, type, false)
                    }
                }
            }

            REQUEST_ATTACHMENT_CHOOSE -> data?.data?.let { uri ->
                var isVirtual = false
                if (DocumentsContract.isDocumentUri(requireContext(), uri)) {
                    // The flags column is read only for document URIs; !! needs the query to
                    // return a cursor, and an empty cursor counts as flags 0.
                    val cursor = requireContext().contentResolver
                        .query(uri, arrayOf(DocumentsContract.Document.COLUMN_FLAGS), null, null, null)!!
                    val flags = if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    cursor.close()
                    // DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT
                    isVirtual = flags and 0x00000200 != 0
                }
                // Virtual documents are refused with an error dialog before any stream is opened.
                if (isVirtual) {
                    val msg = getString(R.string.cant_add_virtual_file)
                    showErrorDialog(msg)
                    return
                }
                val name = getFileName(uri) ?: return
                val type = requireContext().contentResolver.getType(uri) ?: return
                val stream = requireContext().contentResolver.openInputStream(uri) ?: return
                // The size comes from the SIZE column of the first row; when there is no cursor
                // the upload is sent with size 0.
                requireContext().contentResolver.query(uri, null, null, null, null).use { cursor ->
                    val column = cursor?.getColumnIndex(OpenableColumns.SIZE)
                    cursor?.moveToFirst()
                    val size = if (cursor != null && column != null) cursor.getLong(column) else 0L
                    viewModel.tryToUploadFile(stream, uri, name, type, size)
                }
            }
        }
    }

    /** The checklist rows' events under the names this screen handles them by. */
    interface EditTaskCallback : TaskDetailsCallback {
        /**
         * These members are the screen's names for the checklist row events, and the overrides
         * below route the TaskDetailsCallback events to them.
         */
        fun onDeleteClick(dto: ProjectTaskChecklistDTO)
        fun onNameEditClick(dto: ProjectTaskChecklistDTO, editTextView: EditText)
        fun onCheckBoxClick(dto: ProjectTaskChecklistDTO, checked: Boolean)
        fun onDescriptionEditClick(dto: ProjectTaskChecklistDTO, newName: String, editTextView: EditText)
        fun onCheckListItemClick(view: View)
        fun requestFocus(item: EditText)
        fun onError()

        /**
         * A click on a row reaches onDeleteClick, so it opens the delete confirmation.
         */
        override fun onTaskClick(task: ProjectTaskChecklistDTO) = onDeleteClick(task)
        override fun onTitleEdit(task: ProjectTaskChecklistDTO, editText: EditText) = onNameEditClick(task, editText)
        override fun onDoneChanged(task: ProjectTaskChecklistDTO, isDone: Boolean) = onCheckBoxClick(task, isDone)
        override fun onDescriptionEdit(task: ProjectTaskChecklistDTO, description: String, editText: EditText) =
            onDescriptionEditClick(task, description, editText)
        override fun onAttachmentClick(v: View) = onCheckListItemClick(v)
        override fun onEditFocus(editText: EditText) = requestFocus(editText)
        /**
         * A refresh request reaches onError, which shows the project-unavailable dialog.
         */
        override fun onRefresh() = onError()
    }

    companion object {
        /**
         * Keys for results from dialogs; each is paired with its listener in onCreate.
         */
        private const val DIALOG_REQUEST_KEY = "dialog_request_from_edit_task_key"
        private const val PLAN_DATE_REQUEST_KEY = "plan_date_selection_request_key"
        private const val REMIND_DATE_REQUEST_KEY = "remind_date_selection_request_key"

        /**
         * Must match the authority of the app's FileProvider; both camera URIs are built with it.
         */
        private const val FILE_PROVIDER_AUTHORITY = "ru.cylara.provider"

        // Request codes of the attachment pickers
        private const val REQUEST_CAMERA_IMAGE = 2001
        /**
         * onActivityResult dispatches on these four codes and ignores any other.
         */
        private const val REQUEST_CAMERA_VIDEO = 2002
        private const val REQUEST_GET_FILE = 2003
        private const val REQUEST_ATTACHMENT_CHOOSE = 2004

        // File size limits in bytes
        private const val FILE_SIZE_25_MB = 26_214_400L
        /**
         * Compared strictly in handleSideEffect: a size exactly equal to a limit counts as neither
         * under nor over it.
         */
        private const val FILE_SIZE_100_MB = 104_857_600L

        /**
         * A URI containing this text is uploaded as an image even when it has no known image
         * extension.
         */
        private const val IMAGE = "image"

        /**
         * The same fallback for videos, checked only once the image test has failed.
         */
        private const val VIDEO = "video"
    }
}

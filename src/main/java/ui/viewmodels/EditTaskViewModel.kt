package ui.viewmodels

import analytics.Analytics
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import common.toRepeatType
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.Attachment
import entity.ProjectShort
import entity.Tariff
import form.TaskFormData
import helpers.buildTaskFormData
import interactors.DeleteTaskInteractor
import items.FileItem
import items.SubtaskItem
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import mapper.toDomain
import mapping.FileItemMapper
import model.TaskUiModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import remote.FileUploadApi
import remote.TariffRepository
import remote.toOpenedFile
import reminders.RemindersDebouncer
import repository.AddTaskFileUseCase
import repository.AttachmentRepository
import repository.CategoryRepository
import repository.EditTaskRepository
import repository.ItemRepository
import repository.LocalTaskStore
import repository.ProjectRepository
import repository.ProjectSettingsRepository
import repository.SubtaskRepository
import repository.UserRepository
import ru.cylara.core.domain.model.FileExtType
import ru.cylara.core.domain.model.OpeningFileExtType
import sync.SyncState
import updater.TaskUpdater
import datasource.ProfileRemoteSource
import datasource.SessionRemoteSource
import datasource.ShareRemoteSource
import usecase.TaskChangeTracker
import util.anyZero
import util.getExtension
import util.nowMillis
import util.toLocalDate2

/**
 * Hilt supplies every dependency. The edits here report changes through commentRemoteSource,
 * although commentSource has the same type. startSync sends on lazyLogTimeUseCase and reads
 * lazyPreferences.
 */
@HiltViewModel
class EditTaskViewModel @Inject constructor(
    val taskRepository: EditTaskRepository,
    private val dashboardRepository: ProjectRepository,
    private val projectListRepository: AttachmentRepository,
    private val itemRepository: ItemRepository,
    private val preferencesRepository: UserRepository,
    val localTaskStore: LocalTaskStore,
    private val categoryRepository: CategoryRepository,
    val commentSource: TaskChangeTracker,
    val sessionRemoteSource: SessionRemoteSource,
    private val updatesRepository: TariffRepository,
    private val actionRepository: FileUploadApi,
    val projectSettingsRepository: ProjectSettingsRepository,
    val commentRemoteSource: TaskChangeTracker,
    val shareRemoteSource: ShareRemoteSource,
    private val addTaskFileUseCase: AddTaskFileUseCase,
    val apiRepository: SubtaskRepository,
    val profileRemoteSource: ProfileRemoteSource,
    private val localeProvider: FileItemMapper,
    private val projectItemsChannel: TaskUpdater,
    private val analytics: Analytics,
    private val lazyLogTimeUseCase: Channel<Unit>,
    private val lazyPreferences: Channel<SyncState>,
    val deleteTaskInteractor: DeleteTaskInteractor,
) : BaseViewModel() {
    /**
     * Its changes channel is consumed by the debounced collector started in init. Its pending list
     * is flushed in onCleared and emptied by updateReminders.
     */
    val reminderUpdates = RemindersDebouncer()
    /**
     * Another name for localTaskStore; every read returns that same injected instance.
     */
    val changeProjectTaskUseCase get() = localTaskStore

    /** The repeat days the screen picks (UpdateIdsLambda fills pending and sends it on changes). */
    val idsState get() = reminderUpdates

    // The names the task editor screen calls.
    fun load(taskId: String) = observeTask(taskId)

    /**
     * Forwards to updateNameAndDescription, which sends the old and new copies to the task
     * updater.
     */
    fun updateCurrent(name: String, description: String) = updateNameAndDescription(name, description)

    /**
     * Reads and writes resultUri, so this property and resultUri always hold the same value.
     */
    var cameraUri: Uri?
        get() = resultUri
        set(value) { resultUri = value }

    /**
     * Reads and writes pendingUri, so this property and pendingUri always hold the same value.
     */
    var videoUri: Uri?
        get() = pendingUri
        set(value) { pendingUri = value }

    /**
     * Each checklist action starts its own coroutine in viewModelScope, so two quick actions are
     * not ordered relative to each other, and all of them stop when the scope is cancelled.
     */
    fun deleteCheckListItem(item: data.model.ProjectTaskChecklistDTO) {
        viewModelScope.launch { deleteChecklistItem(item) }
    }

    fun updateCheckList(item: data.model.ProjectTaskChecklistDTO) {
        // The coroutine object receives this view model so it can reach the view model's
        // repositories and current task.
        viewModelScope.launch { AddChecklistItemCoroutine(this@EditTaskViewModel, item).run() }
    }

    fun updateCheckListItem(item: data.model.ProjectTaskChecklistDTO, newName: String) {
        viewModelScope.launch { editTaskUpdateChecklistNameJob(item, newName, this@EditTaskViewModel) }
    }

    fun changeCheckListItemState(item: data.model.ProjectTaskChecklistDTO, checked: Boolean) {
        viewModelScope.launch { ChecklistItemStateJob(item, checked, this@EditTaskViewModel)() }
    }

    /**
     * Removal runs in its own coroutine in viewModelScope; this call returns before the delete
     * finishes.
     */
    fun removeTaskFile(fileId: String) {
        viewModelScope.launch { DeleteFileByIdAction(this@EditTaskViewModel, fileId).run() }
    }

    /** The change of a task is recorded as its old and new copies. */
    suspend fun EditTaskRepository.postComment(oldTask: data.model.ProjectTaskDTO, newTask: data.model.ProjectTaskDTO) =
        commentRemoteSource.postComment(oldTask, newTask)

    /**
     * Only the observeTask collector writes this. Null means no task is loaded, or the task was
     * filtered out as deleted or not visible.
     */
    private val mutableTask = MutableLiveData<TaskUiModel?>()
    val task: LiveData<TaskUiModel?> = mutableTask

    /**
     * Written with setValue, so writers must be on the main thread, which is where viewModelScope
     * coroutines run by default.
     */
    val events = MutableLiveData<UiEvent>()

    /**
     * The public property exposes the same mutable object. startSync sets it to true and clears it
     * when a Completed sync state arrives.
     */
    private val isLoadingMutable = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = isLoadingMutable

    private val isDeletedMutable = MutableLiveData<Boolean>()
    val isDeleted: LiveData<Boolean> = isDeletedMutable

    /**
     * Starts non-null and is always replaced, never set to null, because the upload paths read it
     * with !!.
     */
    private val uploadStateMutable = MutableLiveData(UploadState(isLoading = false, isError = false))
    val uploadState: LiveData<UploadState> = uploadStateMutable

    /**
     * Holds the latest Tariff emitted by observeTariff.
     */
    private val openedFileMutable = MutableLiveData<Tariff>()
    val openedFile: LiveData<Tariff> = openedFileMutable

    /**
     * Loaded once in launchLoadUnread; empty until that coroutine finishes.
     */
    var attachments: List<Attachment> = emptyList()
    /**
     * Stays 1 until observeTask reads the profile.
     */
    var firstDayOfWeek = 1
    /**
     * Upload size limit in the same unit as the sizes compared against it. It stays 0 until
     * launchLoadUnread stores the tariff's value, so until then any non-empty upload is reported
     * as too large.
     */
    private var maxUploadSize = 0

    var resultUri: Uri? = null
    var pendingUri: Uri? = null
    /**
     * Kept so that a later observeTask call can cancel the previous collection; only one task is
     * observed at a time.
     */
    var observeJob: Job? = null
    /**
     * Stays 0 until observeTask reads the profile; the visibility check compares it with the owner
     * and member ids.
     */
    var userId = 0

    /**
     * Attached only to the three upload launches. An uncaught failure emits ErrorEvent, resets the
     * upload state so the loading indicator stops, and logs the exception.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        events.value = UiEvent.ErrorEvent(exception)
        uploadStateMutable.value = UploadState(isLoading = false, isError = false)

        logging.ErrorLogger.logError(exception)
    }

    /**
     * All three collectors start at construction and run in viewModelScope until the view model is
     * cleared.
     */
    init {
        launchCollectOpenedFile()
        launchLoadUnread()
        launchCollectAttachments()
    }

    /**
     * receiveAsFlow consumes each sent list once. debounce drops any value followed by another
     * within 1000 ms. For example, changes sent at 0, 400 and 900 ms produce a single
     * updateReminders call with the 900 ms list, at about 1900 ms.
     */
    private fun launchCollectAttachments() {
        // Reminder changes are applied once they stop arriving for a second
        reminderUpdates.changes
            .receiveAsFlow()
            .debounce(1000)
            .onEach { reminders ->
                updateReminders(reminders)
            }
            .launchIn(viewModelScope)
    }

    /**
     * viewModelScope is cancelled on clear, so a change still waiting in the debounce window would
     * be lost. Any pending list is therefore applied here directly. updateReminders does not
     * suspend, so the flush completes within this call, provided a task is loaded.
     */
    public override fun onCleared() {
        val items = reminderUpdates.pending
        if (items.isNotEmpty()) {
            updateReminders(items)
        }
    }

    /**
     * The two loads run in sequence. Uploads started before the first one completes compare
     * against the initial 0 limit.
     */
    private fun launchLoadUnread() {
        viewModelScope.launch {
            maxUploadSize = updatesRepository.getMaxUploadSize()
            attachments = projectListRepository.getAttachments()
        }
    }

    /**
     * flowOn moves only the upstream tariff observation to IO. onEach runs in viewModelScope on
     * the main thread, where setting the LiveData value is allowed.
     */
    private fun launchCollectOpenedFile() {
        updatesRepository.observeTariff()
            .flowOn(Dispatchers.IO)
            .onEach { openedFileMutable.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Cancelling first means a second call replaces the earlier collection instead of running
     * beside it.
     */
    fun observeTask(taskId: String) {
        observeJob?.cancel()
        observeJob =
            viewModelScope.launch {
                // userId is set before collection starts, so the access check inside map never
                // sees the initial 0 once a profile is read.
                userId = preferencesRepository.getProfile().id

                firstDayOfWeek = preferencesRepository.getProfile().firstDayOfWeek
                // debounce(100) coalesces bursts of emissions from the store into one model build.
                // flowOn below runs this whole chain, including the repository calls inside map,
                // on IO.
                taskRepository.observeTask(taskId)
                    .debounce(100)
                    .map { taskDto ->
                        if (taskDto == null) {
                            // A missing task is published as null, so the screen shows no task
                            // rather than a stale one.
                            return@map null
                        }
                        val project = dashboardRepository.getMembers(taskDto.projectId)
                        // A task in a project whose status is "deleted", or a task flagged as
                        // deleted, is published as null.
                        if (project.status == "deleted" || taskDto.isDeleted) {
                            return@map null
                        }
                        // Only the project owner or its members may see the task
                        if (userId != project.ownerId) {
                            // The owner passes without a member check. Anyone else must appear in
                            // the project's member ids, or the task is published as null.
                            val memberIds = project.members.map { it.id }
                            if (!memberIds.contains(userId)) {
                                return@map null
                            }
                        }
                        val files =
                            taskDto.files.map { file ->
                                val iconRes =
                                    if (!file.isLink) {
                                        // Uploaded files take the icon of their extension. Links
                                        // are matched below by substrings of their URL, checked in
                                        // order, so the first match wins and unmatched URLs get
                                        // the LINK icon.
                                        file.ext.iconRes
                                    } else {
                                        val url = file.url
                                        if (url.contains("drive.google") || url.contains("docs.google")) {
                                            FileExtType.GDRIVE.iconRes
                                        } else if (url.contains("onedrive")) {
                                            FileExtType.ONEDRIVE.iconRes
                                        } else if (url.contains("dropbox")) {
                                            FileExtType.DROPBOX.iconRes
                                        } else {
                                            FileExtType.LINK.iconRes
                                        }
                                    }
                                val ext = file.ext
                                // These ten extensions open as images; every other extension,
                                // links included, opens as a generic file.
                                val openingType =
                                    if (ext == FileExtType.JPG || ext == FileExtType.JPEG ||
                                        ext == FileExtType.JFIF || ext == FileExtType.PNG ||
                                        ext == FileExtType.GIF || ext == FileExtType.BMP ||
                                        ext == FileExtType.SVG || ext == FileExtType.TIFF ||
                                        ext == FileExtType.HEIC || ext == FileExtType.WEBP
                                    ) {
                                        OpeningFileExtType.IMAGE
                                    } else {
                                        OpeningFileExtType.FILE
                                    }
                                FileItem(
                                    file.id,
                                    file.taskId,
                                    file.name,
                                    iconRes,
                                    openingType,
                                    file.url,
                                    file.isLink,
                                    file.previewUrl,
                                )
                            }
                        // The expiry is read once per emission, so every subtask in this build
                        // gets the same premium flag.
                        val paidUntil = updatesRepository.getTariff().expiresAt
                        val subtasks =
                            apiRepository.getSubtasks(taskDto.id).map { subtask ->
                                // Subtasks are premium-enabled while the paid period lasts
                                val isPremium = paidUntil != null && paidUntil > nowMillis()
                                // For example, a null expiresAt, or one not later than
                                // nowMillis(), makes isPremium false for all subtasks.
                                SubtaskItem(subtask, false, isPremium)
                            }
                        val projectShort =
                            ProjectShort(
                                project.id,
                                project.name,
                                project.color,
                                project.ownerId,
                                project.defaultView,
                                project.isArchived,
                                project.description,
                            )
                        // The author is looked up again on every emission that passes the filters.
                        val author = preferencesRepository.getUser(taskDto.authorId)
                        // A null repeatDays becomes an empty list; repeatType is converted with
                        // toRepeatType.
                        TaskUiModel(
                            taskDto.id,
                            projectShort,
                            taskDto.name,
                            taskDto.creationDate,
                            taskDto.description,
                            taskDto.status,
                            taskDto.responsible,
                            author,
                            files,
                            taskDto.planDate,
                            taskDto.factDate,
                            taskDto.remindDate,
                            taskDto.isDeleted,
                            subtasks,
                            taskDto.repeatType.toRepeatType(),
                            taskDto.repeatDays ?: emptyList(),
                            taskDto.repeatDates,
                        )
                    }
                    .flowOn(Dispatchers.IO)
                    .distinctUntilChanged()
                    .collect { mutableTask.value = it }
            }
    }

    /**
     * A zero year, month or day clears the reminder. Otherwise the fields are read as a local date
     * and time in the device's zone and converted to epoch milliseconds. Month is 1-based, and
     * out-of-range values make the threeten factory methods throw here, on the caller's thread,
     * before any coroutine starts.
     */
    fun changeRemindDate(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
    ) {
        // Does nothing when no task is loaded.
        val item = task.value ?: return

        val oldTask = item.toDomain()
        val newRemindDate =
            if (anyZero(year, month, day)) {
                null
            } else {
                // Local time in the device zone, stored as epoch milliseconds
                ZonedDateTime.of(
                    LocalDateTime.of(
                        LocalDate.of(year, month, day),
                        LocalTime.of(hour, minute),
                    ),
                    ZoneId.systemDefault(),
                ).toEpochSecond() * 1000
            }
        // The new copy is saved locally first, then the old and new copies are passed to the
        // change tracker.
        viewModelScope.launch {
            val newTask = oldTask.copy(remindDate = newRemindDate)
            localTaskStore.saveTask(newTask)
            commentRemoteSource.trackChange(oldTask, newTask)
        }
    }

    /**
     * Null when no task is loaded; otherwise converted with toLocalDate2.
     */
    val startDate: LocalDateTime?
        get() {
            val item = task.value ?: return null

            return item.startDate.toLocalDate2()
        }

    val endDate: LocalDateTime?
        get() {
            val item = task.value ?: return null

            return item.endDate.toLocalDate2()
        }

    /**
     * With no task loaded, every value passed to buildTaskFormData is null. factDate comes from
     * startDate, not from the task's factDate.
     */
    fun makeTaskFormData(): TaskFormData {
        val currentTask = task.value
        val planDate = currentTask?.let { it.planDate.toLocalDate2() }
        val factDate = startDate
        val typeId = currentTask?.repeatType?.typeId
        val objectValue = currentTask?.repeatDays
        val objectValue2 = currentTask?.repeatDates
        return buildTaskFormData(
            planDate,
            factDate,
            typeId,
            objectValue,
            objectValue2,
        )
    }

    /**
     * The loading flag is set and the collector launched before the trigger is sent. The flag
     * stays true until a Completed state is received.
     */
    fun startSync() {
        isLoadingMutable.value = true
        viewModelScope.launch {
            // Values from a channel go to only one receiver. If startSync is called again while an
            // earlier collector is still waiting, the two collectors split the incoming states
            // between them.
            lazyPreferences
                .receiveAsFlow()
                .collect {
                    when (it) {
                        is app.preferences.Preferences.Completed -> {
                            isLoadingMutable.value = false
                            // Cancelling this coroutine ends the collection, so each startSync
                            // call listens only until its first Completed.
                            this@launch.cancel()
                        }

                        else -> {
                            // Ignore
                        }
                    }
                }
        }
        // trySend does not suspend. If the channel cannot accept the value right away, nothing is
        // sent and the loading flag stays set.
        lazyLogTimeUseCase.trySend(Unit)
    }

    /**
     * The analytics event is logged before the blacklist check, so rejected extensions are counted
     * too. A blacklisted extension only emits BlackListEvent and starts no upload.
     */
    fun addFile(
        bytes: InputStream,
        uri: Uri,
        filename: String,
        mimeType: String,
        size: Long,
    ) {
        val map =
            mapOf(
                "From" to "Files",
                "Ext" to getExtension(filename),
            )
        analytics.logEvent("Add File", map)
        val fileExtType = FileExtType.fromType(getExtension(filename))

        if (fileExtType.isBlackList) {
            events.value = UiEvent.BlackListEvent(fileExtType.type)
        } else {
            viewModelScope.launch(
                context = exceptionHandler,
            ) {
                try {
                    tryToUploadFile(
                        bytes,
                        uri,
                        mimeType,
                        filename,
                        size,
                    )
                } finally {
                    // NonCancellable lets the stream close even when the coroutine was cancelled
                    // or failed, and IO keeps the blocking close off the main thread.
                    withContext(NonCancellable + Dispatchers.IO) {
                        bytes.close()
                    }
                }
            }
        }
    }

    /**
     * Fetches the tariff and emits FileTooLargeEvent with the tariff's name in the first field and
     * the rejected size.
     */
    suspend fun emitFileTooLarge(size: Long) {
        val fileInfo = updatesRepository.getTariff()
        events.value =
            UiEvent.FileTooLargeEvent(
                fileInfo.name,
                size,
            )
    }

    /**
     * Unlike addFile and addVideo, this path has no blacklist check, because the image is always
     * sent as a JPEG.
     */
    fun addImage(
        bytes: InputStream,
        uri: Uri,
        isTakePhoto: Boolean,
    ) {
        viewModelScope.launch(
            context = exceptionHandler,
        ) {
            try {
                tryToUploadImage(
                    bytes,
                    uri,
                    isTakePhoto,
                )
            } finally {
                withContext(NonCancellable + Dispatchers.IO) {
                    bytes.close()
                }
            }
        }
    }

    /**
     * Analytics for videos is logged later, in tryToUploadVideo and only after the size check,
     * unlike addFile, which logs before any check.
     */
    fun addVideo(
        bytes: InputStream,
        uri: Uri,
        filename: String,
        mimeType: String,
        isTakeVideo: Boolean,
    ) {
        val fileExtType = FileExtType.fromType(getExtension(filename))
        if (fileExtType.isBlackList) {
            events.value = UiEvent.BlackListEvent(fileExtType.type)
        } else {
            viewModelScope.launch(
                context = exceptionHandler,
            ) {
                try {
                    tryToUploadVideo(
                        bytes,
                        uri,
                        mimeType,
                        isTakeVideo,
                        filename,
                    )
                } finally {
                    withContext(NonCancellable + Dispatchers.IO) {
                        bytes.close()
                    }
                }
            }
        }
    }

    private suspend fun tryToUploadFile(
        bytes: InputStream,
        uri: Uri,
        mimeType: String,
        filename: String,
        size: Long,
    ) {
        // The size given by the caller is compared before the stream is read. For example, with a
        // limit of 10 a size of 11 is rejected and 10 is accepted.
        if (size > maxUploadSize) {
            emitFileTooLarge(size)
        } else {
            // isLoading turns on while the previous isError value is kept.
            val uploadState = uploadStateMutable.value!!
            uploadStateMutable.value =
                UploadState(
                    isLoading = true,
                    isError = uploadState.isError,
                )

            // The whole file is read into memory to build the request body.
            val byteArray = bytes.readBytes()
            val requestBody = byteArray.toRequestBody(mimeType.toMediaType())
            // Requires a loaded task; without one this throws, and the exception handler reports
            // it.
            val taskInfo = task.value!!
            val resource =
                actionRepository.uploadFile(
                    taskInfo.id,
                    filename,
                    requestBody,
                )

            if (resource.isSuccessful) {
                // A successful response is assumed to have a body. The returned file is stored
                // with the local URI, then shared.
                val fileDto = resource.body()!!

                uploadStateMutable.value = UploadState(isLoading = false, isError = false)
                val newFile =
                    fileDto.toOpenedFile(
                        localUrl = uri.toString(),
                    )
                addTaskFileUseCase.execute(newFile)
                shareRemoteSource.sendShare(newFile)
            } else {
                // A failed response only resets the upload state; no error event is emitted here.
                uploadStateMutable.value = UploadState(isLoading = false, isError = false)
            }
        }
    }

    private suspend fun tryToUploadImage(
        bytes: InputStream,
        uri: Uri,
        isTakePhoto: Boolean,
    ) {
        // Here the size is measured from the bytes read, so the whole stream is read even when the
        // image is then rejected.
        val imageBytes = bytes.readBytes()
        val size = imageBytes.size
        val fileInfo = updatesRepository.getTariff()
        if (size > maxUploadSize) {
            events.value =
                UiEvent.FileTooLargeEvent(
                    fileInfo.name,
                    size.toLong(),
                )
        } else {
            val uploadState = uploadStateMutable.value!!
            uploadStateMutable.value =
                UploadState(
                    isLoading = true,
                    isError = uploadState.isError,
                )

            // Locale.ROOT keeps the digits of the timestamp locale-independent, giving names of
            // the form IMG-yyyyMMdd_HHmmss.jpg.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date())
            val imageFileName = "IMG-$timeStamp.jpg"
            // Always sent as image/jpeg, whatever the source format.
            val requestBody = imageBytes.toRequestBody("image/jpeg".toMediaType())
            val from = if (isTakePhoto) "Camera" else "Gallery"
            val map =
                mapOf(
                    "From" to from,
                    "Ext" to getExtension(imageFileName),
                )
            analytics.logEvent("Add File", map)

            val taskInfo = task.value!!

            val resource =
                actionRepository.uploadFile(
                    taskInfo.id,
                    imageFileName,
                    requestBody,
                )

            if (resource.isSuccessful) {
                val fileDto = resource.body()!!

                uploadStateMutable.value = UploadState(isLoading = false, isError = false)
                val newFile =
                    fileDto.toOpenedFile(
                        localUrl = uri.toString(),
                    )
                addTaskFileUseCase.execute(newFile)
                shareRemoteSource.sendShare(newFile)
            } else {
                uploadStateMutable.value = UploadState(isLoading = false, isError = false)
            }
        }
    }

    private suspend fun tryToUploadVideo(
        bytes: InputStream,
        uri: Uri,
        mimeType: String,
        isTakeVideo: Boolean,
        filename: String,
    ) {
        // As with images, the size is the byte count of the fully read stream, not a value passed
        // by the caller.
        val videoBytes = bytes.readBytes()
        val size = videoBytes.size
        val fileInfo = updatesRepository.getTariff()
        if (size > maxUploadSize) {
            events.value =
                UiEvent.FileTooLargeEvent(
                    fileInfo.name,
                    size.toLong(),
                )
        } else {
            val uploadState = uploadStateMutable.value!!
            uploadStateMutable.value =
                UploadState(
                    isLoading = true,
                    isError = uploadState.isError,
                )

            // The caller's MIME type is used as given; toMediaType throws on a malformed type,
            // which the exception handler reports.
            val requestBody = videoBytes.toRequestBody(mimeType.toMediaType())
            val from = if (isTakeVideo) "Camera" else "Gallery"
            val map =
                mapOf(
                    "From" to from,
                    "Ext" to getExtension(filename),
                )
            analytics.logEvent("Add File", map)

            val taskInfo = task.value!!

            val resource =
                actionRepository.uploadFile(
                    taskInfo.id,
                    filename,
                    requestBody,
                )

            if (resource.isSuccessful) {
                val fileDto = resource.body()!!

                uploadStateMutable.value = UploadState(isLoading = false, isError = false)
                val newFile =
                    fileDto.toOpenedFile(
                        localUrl = uri.toString(),
                    )
                addTaskFileUseCase.execute(newFile)
                shareRemoteSource.sendShare(newFile)
            } else {
                uploadStateMutable.value = UploadState(isLoading = false, isError = false)
            }
        }
    }

    /**
     * The list is copied first because onCleared passes reminderUpdates.pending itself, which is
     * cleared below. Without the copy, clearing it would also empty the repeat rule in the new
     * task.
     */
    fun updateReminders(repeatRule: List<Int>) {
        val remindersId = ArrayList<Int>().apply { addAll(repeatRule) }

        // Returns before clearing pending when no task is loaded, so those changes stay pending.
        val task = this.task.value ?: return
        val oldTask = task.toDomain()

        // An empty list is stored as null rather than as an empty rule.
        val newTask = oldTask.copy(repeatRule = if (remindersId.isEmpty()) null else remindersId)
        projectItemsChannel.update(newTask, oldTask)
        reminderUpdates.pending.clear()
    }

    /**
     * Both copies go to the updater; with no task loaded, the edit is dropped.
     */
    fun updateNameAndDescription(
        newTaskName: String,
        newTaskDescription: String,
    ) {
        val task = this.task.value ?: return
        val oldTask = task.toDomain()

        val newTask = oldTask.copy(name = newTaskName, description = newTaskDescription)
        projectItemsChannel.update(newTask, oldTask)
    }

    /**
     * Events for the screen's one-off reactions: failures, blocked extensions and uploads over the
     * size limit.
     */
    sealed class UiEvent : ui.viewmodels.UiEvent {
        class ErrorEvent(val throwable: Throwable) : UiEvent()

        object IdleEvent : UiEvent()

        class BlackListEvent(val type: String) : UiEvent()

        class FileTooLargeEvent(val fileName: String, val size: Long) : UiEvent()
    }

    /**
     * isLoading drives the upload indicator; every path in this file that finishes an upload sets
     * both flags to false.
     */
    data class UploadState(val isLoading: Boolean = false, val isError: Boolean = false)
}

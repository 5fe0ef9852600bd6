package sync.diffs

import app.deeplink.doOnError
import app.preferences.AppPreferences
import app.preferences.Preferences
import app.project.model.ProjectData
import app.project.model.ProjectsBatch
import app.sync.model.Envelope
import app.sync.model.ChecklistChanges
import app.sync.model.ChecklistPointMapper
import app.sync.model.FileChanges
import app.sync.model.ProjectChanges
import app.sync.model.ProjectMapper
import app.sync.model.ProjectStatusChanges
import app.sync.model.SyncPayload
import app.sync.model.SyncPayload.DatasetRequest
import app.sync.model.SyncPayload.DatasetRequest.DatasetParams
import app.sync.model.SyncPayload.NotificationDeleteData
import app.sync.model.SyncPayload.NotificationReadData
import app.sync.model.SyncPayload.PayloadFormData
import app.sync.model.SyncPayload.ProjectTasksOrder
import app.sync.model.SyncPayload.ProjectsOrder
import app.sync.model.SyncPayload.SyncTimes
import app.sync.model.TaskChanges
import app.sync.model.TaskMapper
import app.sync.model.UserChanges
import app.sync.model.UserUpdate
import app.util.AppUtils
import app.util2.CommonUtils
import api.MobileSaveApi
import channel.Lazy
import data.repository.ContactRepository
import data.repository.FileRepository
import data.repository.ItemRepository
import data.repository.ProjectRepository
import data.repository.SettingsStore
import data.repository.SyncRepository
import data.repository.TaskRepository
import data.repository.TeamRepository
import datasource.FlowProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.j0_2
import kotlinx.coroutines.flow.p_2
import kotlinx.coroutines.flow.s0_2
import repository.EntryDao
import repository.FolderItemRepository
import sync.commands.DiffType
import sync.commands.UserCommand

class SyncChangesUseCaseImpl(
    val userState: Lazy<Preferences>,
    val userSession: AppPreferences,
    val repository: FolderItemRepository,
    val taskRepository: EntryDao,
    val projectsSource: ItemRepository,
    val updateSource: TaskRepository,
    val deleteSource: ProjectRepository,
    val tasksSource: ContactRepository,
    val projectStatusSource: FileRepository,
    val syncFlagChecker: SettingsStore,
    val filesSource: TeamRepository,
    val changesSource: SyncRepository,
    val contextProvider: MobileSaveApi,
    val config: ApplyChangesUseCase,
) : FlowProvider {

    /**
     * Returns null, not an empty order, unless the flag reads exactly true; a null flag counts as
     * unset. The order is stamped with the time of this call.
     */
    suspend fun formProjectsOrder(): ProjectsOrder? {
        if (syncFlagChecker.remove() == true) {
            val tick = AppUtils.currentMillis()
            val date = AppUtils.formatIsoTimestamp(tick)
            val order = repository.clearFolders()
            return ProjectsOrder(date, order)
        }
        return null
    }

    /**
     * Builds one entry per id from the store, each stamped separately, so entries built across a
     * millisecond boundary carry different times. Returns null rather than an empty list when
     * there are no ids.
     */
    suspend fun formTasksOrder(): List<ProjectTasksOrder>? {
        val inner = syncFlagChecker.put()
        if (inner.isNotEmpty()) {
            return inner.map {
                val array = taskRepository.removeNamedItem(it)
                val snapshot = AppUtils.currentMillis()
                val timestamp = AppUtils.formatIsoTimestamp(snapshot)
                ProjectTasksOrder(timestamp, it, array)
            }
        }
        return null
    }

    // Chains the sync steps; each step wraps the flow built before it.
    override fun getSyncFlow(): PairedChangesFlow {
        // Taken once, when the flow is built rather than when it is collected, and passed to every
        // Clear...DiffsStep so they all use the same instant.
        val apiResponse = AppUtils.currentMillis()
        val source = s0_2(SyncRequestBlock(this, null))
        val filtered = FilteredChangesFlow(source, this)
        val started = p_2(SyncStartStep(this, null), filtered)
        val responded = j0_2(SyncResponseStep(this, null), started)
        val usersCleared = j0_2(ClearUserDiffsStep(this, apiResponse, null), responded)
        val projectsCleared = j0_2(ClearProjectDiffsStep(this, apiResponse, null), usersCleared)
        val statusesCleared = j0_2(ClearProjectStatusDiffsStep(this, apiResponse, null), projectsCleared)
        val tasksCleared = j0_2(ClearTaskDiffsStep(this, apiResponse, null), statusesCleared)
        val filesCleared = j0_2(ClearFileDiffsStep(this, apiResponse, null), tasksCleared)
        val checklistsCleared = j0_2(ClearChecklistDiffsStep(this, apiResponse, null), filesCleared)
        val notificationsCleared = j0_2(ClearNotificationDiffsStep(this, apiResponse, null), checklistsCleared)
        // The order steps and everything after them take no timestamp.
        val projectsOrderCleared = j0_2(ClearProjectsOrderStep(this, null), notificationsCleared)
        val tasksOrderCleared = j0_2(ClearTasksOrderStep(this, null), projectsOrderCleared)
        val syncTimeSaved = j0_2(SaveSyncTimeStep(this, null), tasksOrderCleared)
        // flowOn moves only the steps above onto this dispatcher; the error handler wrapped around
        // it next runs in the collector's context.
        val onDispatcher = j0_2(ApplyChangesStep(this, null), syncTimeSaved).flowOn(Dispatchers.b)
        val guarded = doOnError(SyncErrorHandler(this, null), onDispatcher)
        return PairedChangesFlow(guarded)
    }

    /**
     * Reads the same command list as formNotificationRead: DELETE commands go here, UPDATE
     * commands go there, and any other type goes to neither. Returns null when nothing matches.
     */
    suspend fun formNotificationDelete(): NotificationDeleteData? {
        val result = deleteSource.loadCommands()
        val mapped = result.filter {
            it.c == DiffType.DELETE
        }
        val ids = mapped.map { it.d }
        return if (ids.isNotEmpty()) {
            val selected = AppUtils.currentMillis()
            val text = AppUtils.formatIsoTimestamp(selected)
            NotificationDeleteData(text, ids)
        } else {
            null
        }
    }

    /**
     * Counterpart of formNotificationDelete for UPDATE commands; returns null when there are none.
     */
    suspend fun formNotificationRead(): NotificationReadData? {
        val items = deleteSource.loadCommands()
        val reduced = items.filter {
            it.c == DiffType.UPDATE
        }
        val ids = reduced.map { it.d }
        return if (ids.isNotEmpty()) {
            val now = AppUtils.currentMillis()
            val time = AppUtils.formatIsoTimestamp(now)
            NotificationReadData(time, ids)
        } else {
            null
        }
    }

    /**
     * lastPullAt and the dataset parameter both come from the stored last sync time, which is read
     * twice here; syncTime is the current time. Each form... call below also stamps its own
     * current time.
     */
    suspend fun buildSyncData(): SyncPayload {
        val selected = changesSource.loadCommands()
        val instant = userSession.lastSyncTime
        val date = AppUtils.formatIsoTimestamp(instant)
        val mappedDateTime = AppUtils.currentMillis()
        val json = AppUtils.formatIsoTimestamp(mappedDateTime)
        val formData = getFormData(selected)
        val projectsOrder = formProjectsOrder()
        val tasksOrder = formTasksOrder()
        val notificationRead = formNotificationRead()
        val notificationDelete = formNotificationDelete()
        val payload = AppUtils.formatIsoTimestamp(userSession.lastSyncTime)
        val dataset = DatasetRequest(DatasetParams(payload))
        return SyncPayload(
            syncTimes = SyncTimes(lastPullAt = date, syncTime = json),
            form = formData,
            projectsOrder = projectsOrder,
            projectTasksOrder = tasksOrder,
            notificationRead = notificationRead,
            notificationDelete = notificationDelete,
            dataset = dataset
        )
    }

    /**
     * Every command becomes a user update whatever its diff type, and the created and deleted user
     * lists are always sent empty. The other sections are each loaded from their own store.
     */
    suspend fun getFormData(items: List<UserCommand>): PayloadFormData {
        val list = items.filterIsInstance<ProjectsBatch>()
        val flat = mutableListOf<ProjectData>()
        list.forEach {
            flat.addAll(it.a)
        }
        val ids = flat.map { it.b }
        val updates = items.map {
            val first = AppUtils.formatIsoTimestamp(it.b)
            val servData = UserUpdate.UserProfile(
                name = it.e,
                address = it.g,
                contract = it.j,
                country = it.i,
                role = it.h
            )
            UserUpdate(
                updatedAt = first,
                userId = it.d,
                profile = servData
            )
        }
        val first = UserChanges(emptyList(), emptyList(), updates)
        val next = getEditProjectsRequestBody()
        val current = getEditProjectStatusRequestBody()
        val newData = getEditTasksRequestBody()
        val new = getEditFilesRequestBody()
        val updateDB = getEditChecklistsRequestBody()
        return PayloadFormData(
            users = first,
            projects = next,
            projectStatus = current,
            tasks = newData,
            files = new,
            checklists = updateDB
        )
    }

    suspend fun getEditProjectsRequestBody(): ProjectChanges {
        val list = tasksSource.loadCommands()
        val created = mutableListOf<ProjectMapper>()
        val updated = mutableListOf<ProjectMapper>()
        val deleted = mutableListOf<Envelope<Unit>>()
        // Deletions carry only the id and the command's own time, formatted; no mapped payload is
        // sent.
        for (command in list) {
            when (command.c) {
                DiffType.INSERT -> {
                    // New projects always include their folder tasks.
                    val tasks = repository.removeFolder(command.d)
                    val mapper = ProjectMapper.map(command, tasks)
                    created.add(mapper)
                }

                DiffType.UPDATE -> {
                    // Updates include folder tasks only when command.j is set; otherwise the
                    // mapper gets null.
                    val tasks = if (command.j) repository.removeFolder(command.d) else null
                    val mapper = ProjectMapper.map(command, tasks)
                    updated.add(mapper)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.b)
                    val envelope = Envelope(
                        payload = Unit,
                        uniqueID = command.d,
                        updatedAt = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return ProjectChanges(
            deleted = deleted,
            created = created,
            updated = updated
        )
    }

    suspend fun getEditTasksRequestBody(): TaskChanges {
        val list = filesSource.loadCommands()
        val created = mutableListOf<TaskMapper>()
        val updated = mutableListOf<TaskMapper>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.c) {
                DiffType.INSERT -> {
                    val mapper = TaskMapper.map(command)
                    created.add(mapper)
                }

                DiffType.UPDATE -> {
                    val mapper = TaskMapper.map(command)
                    updated.add(mapper)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.b)
                    val envelope = Envelope(
                        payload = Unit,
                        uniqueID = command.d,
                        updatedAt = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return TaskChanges(
            deleted = deleted,
            created = created,
            updated = updated
        )
    }

    suspend fun getEditProjectStatusRequestBody(): ProjectStatusChanges {
        val list = projectStatusSource.loadCommands()
        // These lists accept null, so a null conversion result is added as is, not skipped.
        val created = mutableListOf<Notification?>()
        val updated = mutableListOf<Notification?>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.c) {
                DiffType.INSERT -> {
                    val notification = CommonUtils.toNotification(command)
                    created.add(notification)
                }

                DiffType.UPDATE -> {
                    val notification = CommonUtils.toNotification(command)
                    updated.add(notification)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.b)
                    val envelope = Envelope(
                        payload = Unit,
                        uniqueID = command.d,
                        updatedAt = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return ProjectStatusChanges(
            deleted = deleted,
            created = created,
            updated = updated
        )
    }

    suspend fun getEditFilesRequestBody(): FileChanges {
        val commands = updateSource.loadCommands()
        val changes = mutableListOf<Envelope<FileChanges.FileItem?>>()
        val envelopeList = mutableListOf<Envelope<Unit>>()
        for (command in commands) {
            when (command.c) {
                DiffType.INSERT -> {
                    val projectRef = command.i
                    val itemId = command.e
                    val date = AppUtils.formatIsoTimestamp(command.b)
                    // command.d serves both as the item's order argument and, below, as the
                    // envelope id.
                    val order = command.d
                    val createdAt = command.g
                    val updatedAt = command.h
                    // Every new file is sent with the same fixed number.
                    val newItem = FileChanges.FileItem(
                        projectRef,
                        40051,
                        itemId,
                        order,
                        createdAt,
                        updatedAt
                    )
                    val data = Envelope(newItem, command.d, date)
                    changes.add(data)
                }

                DiffType.DELETE -> {
                    val date = AppUtils.formatIsoTimestamp(command.b)
                    val data = Envelope(Unit, command.d, date)
                    envelopeList.add(data)

                }

                // Updated files are not sent.
                else -> {}
            }
        }
        return FileChanges(deleted = envelopeList, created = changes)
    }

    suspend fun getEditChecklistsRequestBody(): ChecklistChanges {
        val list = projectsSource.loadCommands()
        val created = mutableListOf<ChecklistPointMapper?>()
        val updated = mutableListOf<ChecklistPointMapper?>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.c) {
                DiffType.INSERT -> {
                    val mapper = ChecklistPointMapper.map(command)
                    created.add(mapper)
                }

                DiffType.UPDATE -> {
                    val mapper = ChecklistPointMapper.map(command)
                    updated.add(mapper)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.b)
                    val envelope = Envelope(
                        payload = Unit,
                        uniqueID = command.f,
                        updatedAt = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return ChecklistChanges(
            deleted = deleted,
            created = created,
            updated = updated
        )
    }


}

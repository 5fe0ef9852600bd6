/*
 * Builds the outgoing sync request from locally stored change records, and assembles the flow that
 * sends it and handles the reply. buildSyncData puts the request body together. It stamps the
 * last-sync and current times, gathers user, project, project-status, task, file and checklist
 * change sets through getFormData, and adds project and task ordering plus notification read and
 * delete id lists. The ordering and notification parts return null when there is nothing to send.
 * Each change-set builder reads every record from one source and sorts it by action into inserted,
 * updated or deleted envelopes. getSyncFlow wraps a request flow in step objects that all receive
 * this instance.
 */
package sync.diffs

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
import app.sync.model.ProjectShort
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
import kotlinx.coroutines.channels.SendChannel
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import repository.EntryDao
import repository.FolderItemRepository
import sync.commands.DiffType
import sync.commands.UserCommand

/**
 * Every constructor property is public, and getSyncFlow hands this instance to each step, so those
 * steps can reach any of these repositories and call the builder methods below.
 */
class SyncChangesUseCaseImpl(
    val userState: SendChannel<Preferences>,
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
     * Returns null unless the stored flag is exactly true; a null flag counts as false. The order
     * comes from repository.clearFolders() and is stamped with the current clock, not with the
     * last-sync time.
     */
    suspend fun formProjectsOrder(): ProjectsOrder? {
        if (syncFlagChecker.getNeedToSyncProjects() == true) {
            val tick = AppUtils.currentMillis()
            val date = AppUtils.formatIsoTimestamp(tick)
            val order = repository.clearFolders()
            return ProjectsOrder(date, order)
        }
        return null
    }

    /**
     * Builds one ProjectTasksOrder per project id from the settings store. Each entry reads the
     * clock on its own, so two entries can carry timestamps a millisecond apart. An empty id list
     * yields null rather than an empty list.
     */
    suspend fun formTasksOrder(): List<ProjectTasksOrder>? {
        val inner = syncFlagChecker.getProjectIdsToSyncTasks()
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
        // The cutoff time is read once, when the flow is built rather than when it is collected,
        // and every Clear…Step receives this same value. Collecting the returned flow later, or
        // more than once, reuses it.
        val apiResponse = AppUtils.currentMillis()
        val source = flow(SyncRequestBlock(this))
        val filtered = FilteredChangesFlow(source, this)
        // onStart runs SyncStartStep before FilteredChangesFlow is collected, so it runs before
        // the request block emits anything.
        val started = filtered.onStart(SyncStartStep(this))
        // For every emitted value the onEach steps run in the written order: response, seven diff
        // clears, two order clears, saving the sync time, then applying changes. An exception in
        // any step skips all the steps after it.
        val responded = started.onEach(SyncResponseStep(this))
        val usersCleared = responded.onEach(ClearUserDiffsStep(this, apiResponse))
        val projectsCleared = usersCleared.onEach(ClearProjectDiffsStep(this, apiResponse))
        val statusesCleared = projectsCleared.onEach(ClearProjectStatusDiffsStep(this, apiResponse))
        val tasksCleared = statusesCleared.onEach(ClearTaskDiffsStep(this, apiResponse))
        val filesCleared = tasksCleared.onEach(ClearFileDiffsStep(this, apiResponse))
        val checklistsCleared = filesCleared.onEach(ClearChecklistDiffsStep(this, apiResponse))
        val notificationsCleared = checklistsCleared.onEach(ClearNotificationDiffsStep(this, apiResponse))
        val projectsOrderCleared = notificationsCleared.onEach(ClearProjectsOrderStep(this))
        val tasksOrderCleared = projectsOrderCleared.onEach(ClearTasksOrderStep(this))
        val syncTimeSaved = tasksOrderCleared.onEach(SaveSyncTimeStep(this))
        // flowOn affects only what is upstream of it. The request block, onStart and every onEach
        // step run on Dispatchers.IO, while catch and the collector stay in the caller's context.
        val onDispatcher = syncTimeSaved.onEach(ApplyChangesStep(this)).flowOn(Dispatchers.IO)
        // catch intercepts only exceptions from upstream. A failure thrown by whoever collects
        // PairedChangesFlow is not passed to SyncErrorHandler.
        val guarded = onDispatcher.catch(SyncErrorHandler(this))
        return PairedChangesFlow(guarded)
    }

    /**
     * This method and formNotificationRead each read the full list from deleteSource and keep one
     * action. For records [DELETE 5, UPDATE 7, DELETE 9] this returns ids [5, 9], and the read
     * builder returns [7]. INSERT records go into neither list, and no matching ids gives null.
     */
    suspend fun formNotificationDelete(): NotificationDeleteData? {
        val result = deleteSource.getAll()
        val mapped = result.filter {
            it.action == DiffType.DELETE
        }
        val ids = mapped.map { it.notificationId }
        return if (ids.isNotEmpty()) {
            val selected = AppUtils.currentMillis()
            val text = AppUtils.formatIsoTimestamp(selected)
            NotificationDeleteData(text, ids)
        } else {
            null
        }
    }

    /**
     * The clock is read only when at least one UPDATE id is found, so the timestamp reflects build
     * time, not when the records were stored.
     */
    suspend fun formNotificationRead(): NotificationReadData? {
        val items = deleteSource.getAll()
        val reduced = items.filter {
            it.action == DiffType.UPDATE
        }
        val ids = reduced.map { it.notificationId }
        return if (ids.isNotEmpty()) {
            val now = AppUtils.currentMillis()
            val time = AppUtils.formatIsoTimestamp(now)
            NotificationReadData(time, ids)
        } else {
            null
        }
    }

    /**
     * The parts are built strictly one after another in the written order; each suspending call
     * finishes before the next begins. Stored lastSyncTime is formatted both for
     * SyncTimes.lastSyncTime and for the DatasetParams value, while currentUserTime is the clock
     * at build time.
     */
    suspend fun buildSyncData(): SyncPayload {
        val selected = changesSource.getAll()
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
            syncData = SyncTimes(lastSyncTime = date, currentUserTime = json),
            formData = formData,
            projectsOrder = projectsOrder,
            projectTasksOrder = tasksOrder,
            notificationRead = notificationRead,
            notificationDelete = notificationDelete,
            returnData = dataset
        )
    }

    /**
     * Only the user part depends on items. Each command becomes one UserUpdate, in input order,
     * with its own timestamp formatted and its userId and profile fields copied. The other five
     * change sets are read from their own sources.
     */
    suspend fun getFormData(items: List<UserCommand>): PayloadFormData {
        val list = items.filterIsInstance<ProjectsBatch>()
        val flat = mutableListOf<ProjectData>()
        list.forEach {
            flat.addAll(it.projects)
        }
        val ids = flat.map { it.projectId }
        val updates = items.map {
            val first = AppUtils.formatIsoTimestamp(it.timestamp)
            val servData = UserUpdate.UserProfile(
                name = it.name,
                uiTimeZone = it.uiTimeZone,
                uiLang = it.uiLang,
                uiFirstWeekDay = it.uiFirstWeekDay,
                uiTimeZoneOffset = it.uiTimeZoneOffset
            )
            UserUpdate(
                updateTime = first,
                id = it.userId,
                data = servData
            )
        }
        // The user insert and delete lists are always empty, so only updates are sent for users.
        val first = UserChanges(emptyList(), emptyList(), updates)
        val next = getEditProjectsRequestBody()
        val current = getEditProjectStatusRequestBody()
        val newData = getEditTasksRequestBody()
        val new = getEditFilesRequestBody()
        val updateDB = getEditChecklistsRequestBody()
        return PayloadFormData(
            editUserOnSAU = first,
            editProjectOnSAU = next,
            editProjectStatusOnSAU = current,
            editTaskOnSAU = newData,
            editFileOnSAU = new,
            editChecklistOnSAU = updateDB
        )
    }

    /**
     * Records come from tasksSource and are routed by action. Inserts always pass folder tasks
     * from repository.removeFolder to ProjectMapper. Deletes carry only the project id.
     */
    suspend fun getEditProjectsRequestBody(): ProjectChanges {
        val list = tasksSource.getAll()
        val created = mutableListOf<Envelope<ProjectChanges.ProjectItem>>()
        val updated = mutableListOf<Envelope<ProjectChanges.ProjectItem>>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.action) {
                DiffType.INSERT -> {
                    val tasks = repository.removeFolder(command.projectId)
                    val mapper = ProjectMapper.map(command, tasks)
                    created.add(mapper)
                }

                DiffType.UPDATE -> {
                    // Updates include folder tasks only when command.syncTeam is set; otherwise the
                    // mapper gets null.
                    val tasks = if (command.syncTeam) repository.removeFolder(command.projectId) else null
                    val mapper = ProjectMapper.map(command, tasks)
                    updated.add(mapper)
                }

                DiffType.DELETE -> {
                    // Delete envelopes carry Unit as data, and updateTime is the record's own
                    // timestamp rather than the current time.
                    val pastDate = AppUtils.formatIsoTimestamp(command.timestamp)
                    val envelope = Envelope(
                        data = Unit,
                        id = command.projectId,
                        updateTime = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return ProjectChanges(
            deleted = deleted,
            inserted = created,
            updated = updated
        )
    }

    /**
     * Records come from filesSource. Inserts and updates both go through TaskMapper, so only the
     * list they land in tells them apart. Deletes are keyed by taskId and the record's timestamp.
     */
    suspend fun getEditTasksRequestBody(): TaskChanges {
        val list = filesSource.getAll()
        val created = mutableListOf<Envelope<TaskChanges.TaskItem>>()
        val updated = mutableListOf<Envelope<TaskChanges.TaskItem>>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.action) {
                DiffType.INSERT -> {
                    val mapper = TaskMapper.map(command)
                    created.add(mapper)
                }

                DiffType.UPDATE -> {
                    val mapper = TaskMapper.map(command)
                    updated.add(mapper)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.timestamp)
                    val envelope = Envelope(
                        data = Unit,
                        id = command.taskId,
                        updateTime = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return TaskChanges(
            deleted = deleted,
            inserted = created,
            updated = updated
        )
    }

    /**
     * Records come from projectStatusSource, and deletes are keyed by projectColumnId. The
     * inserted and updated lists accept null entries, so whatever CommonUtils.toNotification
     * returns, null included, is added without a check.
     */
    suspend fun getEditProjectStatusRequestBody(): ProjectStatusChanges {
        val list = projectStatusSource.getAll()
        val created = mutableListOf<Envelope<ProjectShort>?>()
        val updated = mutableListOf<Envelope<ProjectShort>?>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.action) {
                DiffType.INSERT -> {
                    val notification = CommonUtils.toNotification(command)
                    created.add(notification)
                }

                DiffType.UPDATE -> {
                    val notification = CommonUtils.toNotification(command)
                    updated.add(notification)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.timestamp)
                    val envelope = Envelope(
                        data = Unit,
                        id = command.projectColumnId,
                        updateTime = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return ProjectStatusChanges(
            deleted = deleted,
            inserted = created,
            updated = updated
        )
    }

    /**
     * Records come from updateSource. FileChanges is built only from inserted and deleted lists;
     * both are keyed by command.fileId, and their updateTime is the record's timestamp.
     */
    suspend fun getEditFilesRequestBody(): FileChanges {
        val commands = updateSource.getAll()
        val changes = mutableListOf<Envelope<FileChanges.FileItem>>()
        val envelopeList = mutableListOf<Envelope<Unit>>()
        for (command in commands) {
            when (command.action) {
                DiffType.INSERT -> {
                    val projectRef = command.isLink
                    val itemId = command.taskId
                    val date = AppUtils.formatIsoTimestamp(command.timestamp)
                    // command.fileId serves both as the item's FileId and, below, as the
                    // envelope id.
                    val order = command.fileId
                    val createdAt = command.name
                    val updatedAt = command.url
                    // Every new file is sent with the same fixed number.
                    val newItem = FileChanges.FileItem(
                        projectRef,
                        40051,
                        itemId,
                        order,
                        createdAt,
                        updatedAt
                    )
                    val data = Envelope(newItem, command.fileId, date)
                    changes.add(data)
                }

                DiffType.DELETE -> {
                    val date = AppUtils.formatIsoTimestamp(command.timestamp)
                    val data = Envelope(Unit, command.fileId, date)
                    envelopeList.add(data)

                }

                // Updated files are not sent.
                else -> {}
            }
        }
        return FileChanges(deleted = envelopeList, inserted = changes)
    }

    /**
     * Records come from projectsSource. Inserts and updates both go through ChecklistPointMapper,
     * while deletes are keyed by checklistId with the record's own timestamp.
     */
    suspend fun getEditChecklistsRequestBody(): ChecklistChanges {
        val list = projectsSource.getAll()
        val created = mutableListOf<Envelope<ChecklistChanges.ChecklistPoint>>()
        val updated = mutableListOf<Envelope<ChecklistChanges.ChecklistPoint>>()
        val deleted = mutableListOf<Envelope<Unit>>()
        for (command in list) {
            when (command.action) {
                DiffType.INSERT -> {
                    val mapper = ChecklistPointMapper.map(command)
                    created.add(mapper)
                }

                DiffType.UPDATE -> {
                    val mapper = ChecklistPointMapper.map(command)
                    updated.add(mapper)
                }

                DiffType.DELETE -> {
                    val pastDate = AppUtils.formatIsoTimestamp(command.timestamp)
                    val envelope = Envelope(
                        data = Unit,
                        id = command.checklistId,
                        updateTime = pastDate
                    )
                    deleted.add(envelope)
                }
            }
        }
        return ChecklistChanges(
            deleted = deleted,
            inserted = created,
            updated = updated
        )
    }


}

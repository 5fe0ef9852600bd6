/*
 * Builds a single sync request from everything stored locally and sends it through the DatasetApi
 * client. invoke calls generateSyncRequest, which first collects four change sets (projects,
 * project statuses, tasks, checklists) and then the project order and the per-project task order.
 * Each change set leaves its inserted list empty and puts the current rows into its updated list.
 * Only projects and tasks fill their deleted lists, and those hold ids with a Unit model.
 */
package sync

import api.DatasetApi
import app.sync.model.ChecklistChanges
import app.sync.model.Envelope
import app.sync.model.ProjectChanges
import app.sync.model.ProjectShort
import app.sync.model.ProjectStatusChanges
import app.sync.model.SyncRequest
import app.sync.model.TaskChanges
import app.repository.PremiumStatusSource
import app.util.AppUtils
import repository.EntryDao
import repository.FolderItemRepository
import sync.response.SyncDBResponseBody
import sync.usecase.SyncDbUseCase

/**
 * Holds no state of its own, so every call reads all three sources again and builds a new request.
 */
class SyncDBUseCaseImpl(
    val syncClient: DatasetApi,
    val localDataSource: FolderItemRepository,
    val dbDataSource: EntryDao
) : SyncDbUseCase, PremiumStatusSource {

    /**
     * The request is fully built before the network call, and the response body is returned
     * without changes.
     */
    override suspend fun invoke(): SyncDBResponseBody = syncClient.sync(generateSyncRequest())

    suspend fun formProjectsOrder(): SyncRequest.SyncProjectsOrder {
        val idsOrder = localDataSource.loadProjectOrder()
        return SyncRequest.SyncProjectsOrder(projectsOrder = idsOrder)
    }

    /**
     * Reads the project order again instead of reusing formProjectsOrder, then makes one
     * getProjectTaskIds query per project id. With no projects it returns null rather than an
     * empty list, while formProjectsOrder still sends an empty order.
     */
    suspend fun formTasksOrder(): List<SyncRequest.SyncProjectTasksOrder>? {
        val projectsIds = localDataSource.loadProjectOrder()
        return projectsIds.map {
            SyncRequest.SyncProjectTasksOrder(it, dbDataSource.getProjectTaskIds(it))
        }.ifEmpty { null }
    }

    /**
     * Form data is gathered first, then the two orders. Each order step loads the project order on
     * its own, so the two reads happen at different moments.
     */
    suspend fun generateSyncRequest(): SyncRequest {
        val formData = getFormData()
        val projectOrder = formProjectsOrder()
        val tasksOrder = formTasksOrder()
        return SyncRequest(formData, projectOrder, tasksOrder)
    }


    suspend fun getEditChecklistsRequestBody(): ChecklistChanges {
        val checklistsFromDb = dbDataSource.getAllChecklists()

        // Checklists never report deletions or insertions. Every checklist row goes out as an
        // update keyed by its checklistId.
        val deletedItems: List<Envelope<Unit>> = listOf()
        val insertedItems: List<Envelope<ChecklistChanges.ChecklistPoint>> = listOf()

        val updatedItems: List<Envelope<ChecklistChanges.ChecklistPoint>> =
            checklistsFromDb.map {
                Envelope(
                    model = ChecklistChanges.ChecklistPoint(it.taskId, it.name, it.isDone),
                    id = it.checklistId,
                    type = ""
                )
            }

        return ChecklistChanges(deletedItems, insertedItems, updatedItems)
    }

    suspend fun getEditProjectStatusRequestBody(): ProjectStatusChanges {
        val statusesFromDb = dbDataSource.getAllEntries()

        val deletedItems: List<Envelope<Unit>> = listOf()
        val insertedItems: List<Envelope<ProjectShort>?> = listOf()

        // Each status row becomes a ProjectShort holding its name, project id and sort index,
        // keyed by projectColumnId.
        val updatedItems: List<Envelope<ProjectShort>?> =
            statusesFromDb.map {
                Envelope(
                    model = ProjectShort(it.name, it.projectId, it.sortIndex),
                    id = it.projectColumnId,
                    type = ""
                )
            }

        return ProjectStatusChanges(deletedItems, insertedItems, updatedItems)
    }

    suspend fun getEditProjectsRequestBody(): ProjectChanges {
        val projectsOnDevice = localDataSource.loadAllItems()

        // Deletions come from fetchItems and updates from loadAllItems, so the two lists are drawn
        // from different repository reads.
        val projectsFromDb = localDataSource.fetchItems()
        val deletedItems: List<Envelope<Unit>> = projectsFromDb.map {
            Envelope(
                model = Unit, id = it.id, type = ""
            )
        }

        val insertedItems: List<Envelope<ProjectChanges.ProjectItem>> = listOf()

        val updatedItems: List<Envelope<ProjectChanges.ProjectItem>> = projectsOnDevice.map {
            // This makes one fetchProjectStatuses call per project, so the time to build the
            // request grows with the number of projects.
            val statuses = localDataSource.fetchProjectStatuses(it.id)
            Envelope(
                model = ProjectChanges.ProjectItem(
                    it.title,
                    it.projectColor,
                    it.description,
                    it.ownerId,
                    statuses,
                    it.showDone,
                    it.defaultView
                ),
                id = it.id,
                type = ""
            )
        }

        return ProjectChanges(deletedItems, insertedItems, updatedItems)
    }

    suspend fun getEditTasksRequestBody(): TaskChanges {
        // Updated entries come from getChangedTasks, and deleted entries are the bare ids returned
        // by loadPage.
        val tasksFromDb = dbDataSource.getChangedTasks()
        val deletedItems: List<Envelope<Unit>> =
            dbDataSource.loadPage().map { Envelope(model = Unit, id = it, type = "") }
        val insertedItems: List<Envelope<TaskChanges.TaskItem>> =
            listOf()

        val updatedItems: List<Envelope<TaskChanges.TaskItem>> =
            tasksFromDb.map {
                // Date fields are converted with toLong and formatted as ISO timestamps, and a
                // null date stays null. repeatRule and repeatFact are joined with the default ", "
                // separator, so [1, 3] becomes "1, 3".
                Envelope(
                    model = TaskChanges.TaskItem(
                        it.title,
                        it.projectId,
                        it.columnId,
                        it.createdAt?.let { value -> AppUtils.formatIsoTimestamp(value.toLong()) },
                        it.description,
                        it.ownerId,
                        // a manager id of -1 is sent as an empty array
                        it.managerId?.let { value ->
                            arrayOf<Int?>()
                                .takeIf {
                                    // For managerId 7 the takeIf gives null, so arrayOf(7) is
                                    // sent. A null managerId skips the let and is sent as null.
                                    value == -1
                                }
                                ?: arrayOf(value)
                        },
                        it.planDate?.let { value -> AppUtils.formatIsoTimestamp(value.toLong()) },
                        it.factDate?.let { value -> AppUtils.formatIsoTimestamp(value.toLong()) },
                        it.remindDate?.let { value -> AppUtils.formatIsoTimestamp(value.toLong()) },
                        it.repeatType,
                        it.repeatRule?.joinToString(),
                        it.repeatFact?.joinToString(),
                    ),
                    id = it.id,
                    type = ""
                )
            }

        return TaskChanges(deletedItems, insertedItems, updatedItems)
    }

    /**
     * The four builders run one after another in argument order, each making its own database
     * reads.
     */
    suspend fun getFormData(): SyncRequest.SyncFormData =
        SyncRequest.SyncFormData(
            editProjectOnSAU = getEditProjectsRequestBody(),
            editProjectStatusOnSAU = getEditProjectStatusRequestBody(),
            editTaskOnSAU = getEditTasksRequestBody(),
            editChecklistOnSAU = getEditChecklistsRequestBody()
        )

    /** The premium status MainViewModel asks for comes from the same whole-database upload. */
    override suspend fun fetchPremiumStatus(): SyncDBResponseBody = invoke()
}

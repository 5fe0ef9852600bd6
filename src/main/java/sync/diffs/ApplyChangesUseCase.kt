/*
 * Applies a server sync response to local repositories, with applyChanges as the entry point. It
 * handles, in this order: the current user, other users, projects, tasks, checklists, project
 * teams, columns, files and notifications. Each section maps the response's DTOs to models through
 * the imported mappers and hands them to one of the injected repositories. Most sections are
 * skipped when their list is null. Identifiers of deleted items are uppercased before they reach a
 * repository.
 */
package sync.diffs

import app.project.model.UserDto
import app.sync2.SyncChangesResponseBody
import app.sync2.toChecklistModel
import app.sync2.toColumnModel
import app.sync2.toFileModel
import app.sync2.toTaskModel
import mappers.toUserInfo
import sorting.TasksOrder
import mappers.toNotificationModel
import mappers.toProjectModel
import mappers.toTeamModel
import repository.EntryDao
import repository.FolderItemRepository
import repository.ItemRepository
import repository.NoteRepository
import repository.SessionRepository

class ApplyChangesUseCase(
    val projectRepo: SessionRepository,
    val taskRepo: FolderItemRepository,
    val checkListRepo: EntryDao,
    val fileRepo: ItemRepository,
    val entryRepo: NoteRepository,
    val baseUrl: String
) {

    suspend fun applyChanges(changes: SyncChangesResponseBody) {
        // Only the first element of updatedMe is used, so a null or empty list saves no session.
        changes.updatedMe?.firstOrNull()?.let {
            projectRepo.saveSession(it.toUserInfo(baseUrl))
        }
        changes.updatedUsers?.map {
            // Missing fields fall back to userId 0, enabled true and empty strings. A photoUrl of
            // "/a.png" becomes baseUrl + "/a.png", while one starting with "http" (which includes
            // "https") is kept as it is.
            UserDto(
                userId = it.userId ?: 0,
                enabled = it.enabled ?: true,
                name = it.name ?: "",
                account = it.account ?: "",
                email = it.email ?: "",
                // Relative photo paths are resolved against the base URL
                photoUrl = it.photoUrl?.let { img ->
                    if (img.startsWith("http")) img
                    else baseUrl + img
                } ?: ""
            )
        }?.let {
            // The mapped users are copied into a new ArrayList before they are handed to
            // insertItems.
            fileRepo.insertItems(ArrayList(it))
        }

        applyProjectsChanges(changes)

        applyTasksChanges(changes)

        applyCheckListsChange(changes)

        changes.projectsTeam?.map {
            it.toTeamModel()
        }?.let {
            taskRepo.mergeItems(it)
        }

        applyColumnsChanges(changes)

        applyFilesChanges(changes)

        changes.notifications?.map {
            it.toNotificationModel()
        }?.let {
            entryRepo.deleteAll(ArrayList(it))
        }
    }

    suspend fun applyCheckListsChange(changes: SyncChangesResponseBody) {
        changes.insertedCheckLists?.map {
            it.toChecklistModel()
        }?.let {
            checkListRepo.mergeList(ArrayList(it))
        }
        changes.updatedCheckLists?.map {
            it.toChecklistModel()
        }?.let {
            checkListRepo.replaceList(ArrayList(it))
        }
        changes.deletedCheckLists?.map {
            // Deleted checklist ids are uppercased before they are passed to insertList.
            it.uppercase()
        }?.let {
            checkListRepo.insertList(ArrayList(it))
        }
    }

    suspend fun applyColumnsChanges(changes: SyncChangesResponseBody) {
        // Null column lists become empty lists, so all three repository calls run on every sync,
        // unlike the other sections, which skip null lists.
        val inserted = changes.insertedColumns ?: emptyList()
        val updated = changes.updatedColumns ?: emptyList()
        val clear = (changes.deletedColumns ?: emptyList())
        checkListRepo.deleteList(inserted.map { it.toColumnModel() })
        checkListRepo.updateList(updated.map { it.toColumnModel() })
        checkListRepo.replaceAll(clear.map { it.uppercase() })
    }

    suspend fun applyFilesChanges(changes: SyncChangesResponseBody) {
        changes.insertedFiles?.map {
            it.toFileModel()
        }?.let {
            checkListRepo.mergeRecords(ArrayList(it))
        }
        // Each deleted file id is uppercased and sent in its own deleteEntry call rather than as a
        // batch.
        changes.deletedFiles?.forEach {
            checkListRepo.deleteEntry(it.uppercase())
        }
    }

    suspend fun applyProjectsChanges(changes: SyncChangesResponseBody) {
        changes.insertedProjects?.map {
            it.toProjectModel()
        }?.let {
            taskRepo.moveItems(it)
        }
        changes.updatedProjects?.map {
            it.toProjectModel()
        }?.let {
            taskRepo.addItems(it)
        }
        // projectsOrder is passed to deleteNames only when it is non-null and non-empty.
        changes.projectsOrder?.let {
            if (it.isNotEmpty()) {
                taskRepo.deleteNames(it)
            }
        }
        changes.deletedProjects?.forEach {
            // Each deleted project id is uppercased and passed to its own deleteFolder call.
            taskRepo.deleteFolder(it.uppercase())
        }
    }

    suspend fun applyTasksChanges(changes: SyncChangesResponseBody) {
        changes.insertedTasks?.map {
            it.toTaskModel()
        }?.let {
            checkListRepo.dropList(ArrayList(it))
        }
        changes.updatedTasks?.map {
            it.toTaskModel()
        }?.let {
            checkListRepo.addList(ArrayList(it))
        }
        changes.tasksOrder?.let {
            if (it.isNotEmpty()) {
                // Each order entry becomes a TasksOrder whose projectId is uppercased, or "" when
                // null. Its task ids are kept unchanged, or become an empty list when null.
                checkListRepo.pushList(it.mapTo(ArrayList()) { item ->
                    TasksOrder(
                        projectId = item.projectId?.uppercase() ?: "",
                        taskIds = item.tasksOrder ?: emptyList())
                })
            }
        }
        changes.deletedTasks?.forEach {
            // Deleted task ids are uppercased and sent to insertNamed one at a time.
            checkListRepo.insertNamed(it.uppercase())
        }
    }
}

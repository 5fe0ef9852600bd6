/*
 * Turns project changes into TaskCommand records inserted into a ContactRepository, each stamped
 * with a fresh uuid and the current time. fetchTask handles removal. It first reads the project's
 * dependent items from EntryDao, then passes each column id to the reminder source and each item's
 * taskId to the comment source, and finally records the project's DELETE. saveTask records a full
 * INSERT and replaceTask an UPDATE built by field-by-field comparison. deleteTask and
 * fetchTasksPage each record an UPDATE that sets only one field besides projectId.
 */
package sync.diffs

import app.project.model.ProjectData
import app.util.AppUtils
import data.repository.ContactRepository
import datasource.CommentRemoteSource
import datasource.ReminderRemoteSource
import datasource.TaskRemoteSource
import repository.EntryDao
import sync.commands.DiffType
import sync.commands.TaskCommand

class ProjectDataDiffSaver(
    private val projectDataStore: EntryDao,
    private val applicationRepo: ContactRepository,
    private val commentStore: CommentRemoteSource,
    private val reminderStore: ReminderRemoteSource,
) : TaskRemoteSource {

    override suspend fun fetchTask(taskId: String) {
        // Both lookups run before any command is written. Items from the first supply taskId for
        // the comment source, and items from the second supply projectColumnId for the reminder
        // source.
        val comments = projectDataStore.insertNamedItem(taskId)
        val columns = projectDataStore.removeNamed(taskId)

        for (column in columns) {
            reminderStore.cancelReminder(column.projectColumnId)
        }

        for (comment in comments) {
            commentStore.fetchComments(comment.taskId)
        }

        // The project's own DELETE is inserted only after every dependent column and item call has
        // returned.
        applicationRepo.insert(
            TaskCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.DELETE,
                projectId = taskId
            )
        )
    }

    /**
     * syncTeam and syncColumns are set to true only here, on insert.
     */
    override suspend fun saveTask(task: ProjectData) {
        applicationRepo.insert(
            TaskCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.INSERT,
                projectId = task.projectId,
                name = task.name,
                description = task.description,
                ownerId = task.ownerId,
                defaultView = task.defaultView,
                showDone = task.showDone,
                syncTeam = true,
                syncColumns = true,
                color = task.color
            )
        )
    }

    /**
     * The position argument is stored in the ownerId field of an UPDATE; projectId is the only
     * other field set.
     */
    override suspend fun fetchTasksPage(position: Int, projectId: String) {
        applicationRepo.insert(
            TaskCommand(uuid = AppUtils.generateUuid(), timestamp = AppUtils.currentMillis(),
                action = DiffType.UPDATE, projectId = projectId, ownerId = position)
        )
    }

    /**
     * projectId is taken from old, and each other field is passed through nullIfEqual with the old
     * value first. syncTeam and syncColumns are left unset.
     */
    override suspend fun replaceTask(old: ProjectData, new: ProjectData) {
        applicationRepo.insert(
            TaskCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.UPDATE,
                projectId = old.projectId,
                name = AppUtils.nullIfEqual(old.name, new.name),
                description = AppUtils.nullIfEqual(old.description, new.description),
                ownerId = AppUtils.nullIfEqual(old.ownerId, new.ownerId),
                defaultView = AppUtils.nullIfEqual(old.defaultView, new.defaultView),
                showDone = AppUtils.nullIfEqual(old.showDone, new.showDone),
                color = AppUtils.nullIfEqual(old.color, new.color)
            )
        )
    }

    /**
     * Records an UPDATE, not a DELETE, whose only payload besides projectId is syncTeam = true.
     */
    override suspend fun deleteTask(taskId: String) {
        applicationRepo.insert(
            TaskCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.UPDATE,
                projectId = taskId,
                syncTeam = true
            )
        )
    }
}

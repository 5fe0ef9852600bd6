/*
 * Records task changes as TaskFullCommand entries in a TeamRepository, with file and checklist
 * side commands going to two other repositories. fetchComments removes a task. It reads the task's
 * files and checklists from EntryDao, records a FileCommand DELETE for each file and a
 * ChecklistCommand for each checklist, and then records the task's DELETE. observeComments records
 * a full INSERT, and postComment records an UPDATE in which unchanged fields are null. Both format
 * dates with formatIsoTimestamp and join lists with commas.
 */
package sync.diffs

import app.util.AppUtils
import app.util.AppUtils.nullIfEqual
import data.model.ProjectTaskDTO
import data.repository.ItemRepository
import data.repository.TaskRepository
import data.repository.TeamRepository
import datasource.CommentRemoteSource
import repository.EntryDao
import sync.commands.ChecklistCommand
import sync.commands.DiffType
import sync.commands.FileCommand
import sync.commands.TaskFullCommand

class TaskDiffSaver(
    private val commentStore: EntryDao,
    private val reminderStore: TeamRepository,
    private val syncStore: TaskRepository,
    private val subscriptionRepo: ItemRepository,
) : CommentRemoteSource {

    override suspend fun fetchComments(commentId: String) {
        // Both lookups are keyed by the task id. The first result supplies fileId for each file
        // command, and the second supplies projectId and checklistId.
        val attachments = commentStore.deleteNamed(commentId)
        val favorites = commentStore.findByName(commentId)

        for (file in attachments) {
            syncStore.insert(
                FileCommand(uuid = AppUtils.generateUuid(),
                    timestamp = AppUtils.currentMillis(), action = DiffType.DELETE, fileId = file.fileId)
            )
        }

        // The ChecklistCommand sets no action, and its taskId comes from the method argument
        // rather than from the checklist.
        for (checklist in favorites) {
            subscriptionRepo.insert(
                ChecklistCommand(
                    uuid = AppUtils.generateUuid(), timestamp = AppUtils.currentMillis(),
                    projectId = checklist.projectId, taskId = commentId,
                    checklistId = checklist.checklistId
                ))
        }

        // Inserted after all file and checklist commands. The four date fields are empty strings
        // and every other field is null, so only taskId identifies the task.
        reminderStore.insert(
            TaskFullCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.DELETE,
                taskId = commentId,
                name = null,
                projectId = null,
                projectColumnId = null,
                creationDate = "",
                description = null,
                ownerId = null,
                teamId = null,
                planDate = "",
                factDate = "",
                remindDate = "",
                repeatTypeId = null,
                repeatRule = null,
                factArrayDate = null
            )
        )
    }

    /**
     * Date fields go through formatIsoTimestamp and stay null when absent. The list fields are
     * comma-joined with no spaces, e.g. [1, 2, 3] becomes "1,2,3"; factArrayDate goes in seconds,
     * as in postComment.
     */
    override suspend fun observeComments(comment: ProjectTaskDTO) {
        // A missing date stays null here. In postComment, by contrast, a date that changed to null
        // becomes an empty string.
        val creationDate = comment.creationDate?.let { AppUtils.formatIsoTimestamp(it) }
        val planDate = comment.planDate?.let { AppUtils.formatIsoTimestamp(it) }
        val factDate = comment.factDate?.let { AppUtils.formatIsoTimestamp(it) }
        val remindDate = comment.remindDate?.let { AppUtils.formatIsoTimestamp(it) }
        val repeatRule = comment.repeatRule?.joinToString(",")
        val factArrayDate = comment.factArrayDate?.map { it / 1000 }?.joinToString(",")

        // Every field of the DTO is copied, so a null field in the DTO is also null in the INSERT.
        reminderStore.insert(
            TaskFullCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.INSERT,
                taskId = comment.taskId,
                name = comment.name,
                projectId = comment.projectId,
                projectColumnId = comment.projectColumnId,
                creationDate = creationDate,
                description = comment.description,
                ownerId = comment.ownerId,
                teamId = comment.teamId,
                planDate = planDate,
                factDate = factDate,
                remindDate = remindDate,
                repeatTypeId = comment.repeatTypeId,
                repeatRule = repeatRule,
                factArrayDate = factArrayDate
            )
        )
    }

    override suspend fun postComment(
        oldComment: ProjectTaskDTO,
        newComment: ProjectTaskDTO
    ) {
        // There are three outcomes. An unchanged date gives null, a new date gives its formatted
        // timestamp, and a date changed to null gives "", which keeps a cleared date distinct from
        // an unchanged one. The factDate, remindDate and creationDate diffs below follow the same
        // rule.
        val planDateDiff =
            if (oldComment.planDate == newComment.planDate) null
            else newComment.planDate?.let { AppUtils.formatIsoTimestamp(it) } ?: ""

        val factDateDiff =
            if (oldComment.factDate == newComment.factDate) null
            else newComment.factDate?.let { AppUtils.formatIsoTimestamp(it) } ?: ""

        val remindDateDiff =
            if (oldComment.remindDate == newComment.remindDate) null
            else newComment.remindDate?.let { AppUtils.formatIsoTimestamp(it) } ?: ""

        // A list that became null gives null, the same as unchanged, so this update cannot clear
        // it. observeComments divides factArrayDate the same way.
        val repeatRuleDiff =
            if (oldComment.repeatRule == newComment.repeatRule || newComment.repeatRule == null) null
            else newComment.repeatRule?.joinToString(",")

        // Each entry is divided by 1000 before joining
        val factArrayDateDiff =
            if (oldComment.factArrayDate == newComment.factArrayDate || newComment.factArrayDate == null) null
            else newComment.factArrayDate?.map { it / 1000 }?.joinToString(",")

        // A repeatTypeId changed to null is sent as 1 rather than null; for example, 3 changed to
        // null records 1.
        val repeatTypeIdDiff =
            if (oldComment.repeatTypeId == newComment.repeatTypeId) null
            else newComment.repeatTypeId ?: 1

        val creationDateDiff =
            if (oldComment.creationDate == newComment.creationDate) null
            else newComment.creationDate?.let { AppUtils.formatIsoTimestamp(it) } ?: ""

        // A teamId changed to null is sent as -1; for example, 7 changed to null records -1, while
        // null to null records null.
        val teamIdDiff =
            if (oldComment.teamId == newComment.teamId) null
            else newComment.teamId ?: -1

        // taskId is taken from oldComment. name, projectId, projectColumnId, description and
        // ownerId go through nullIfEqual, and the remaining fields use the diffs computed above.
        reminderStore.insert(
            TaskFullCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.UPDATE,
                taskId = oldComment.taskId,
                name = nullIfEqual(oldComment.name, newComment.name),
                projectId = nullIfEqual(oldComment.projectId, newComment.projectId),
                projectColumnId = nullIfEqual(oldComment.projectColumnId, newComment.projectColumnId),
                creationDate = creationDateDiff,
                description = nullIfEqual(oldComment.description, newComment.description),
                ownerId = nullIfEqual(oldComment.ownerId, newComment.ownerId),
                teamId = teamIdDiff,
                planDate = planDateDiff,
                factDate = factDateDiff,
                remindDate = remindDateDiff,
                repeatTypeId = repeatTypeIdDiff,
                repeatRule = repeatRuleDiff,
                factArrayDate = factArrayDateDiff
            )
        )
    }
}

/*
 * Builds the sync envelope for one task from a full task command, copying its fields into the
 * payload and using the task id and ISO-formatted timestamp for the wrapper.
 */
package app.sync.model

import app.sync.model.TaskChanges.TaskItem
import app.util.AppUtils
import sync.commands.TaskFullCommand

/**
 * Маппинг [TaskFullCommand] в payload для [TaskChanges].
 */
object TaskMapper {
    fun map(command: TaskFullCommand): Envelope<TaskItem> {
        val updatedAt = AppUtils.formatIsoTimestamp(command.timestamp)

        // -1 означает "без команды" и отправляется пустым массивом
        val teamIds: Array<Int?>? = when (command.teamId) {
            // Traced cases: teamId null gives a null array, teamId -1 gives an empty array, and
            // teamId 5 gives the one-element array [5].
            null -> null
            -1 -> emptyArray()
            else -> arrayOf(command.teamId)
        }
        // The command's column id is sent as the project status id.
        return Envelope(
            TaskItem(
                name = command.name,
                projectId = command.projectId,
                projectStatusId = command.projectColumnId,
                creationDate = command.creationDate,
                description = command.description,
                ownerId = command.ownerId,
                teamId = teamIds,
                planDate = command.planDate,
                factDate = command.factDate,
                remindDate = command.remindDate,
                repeatTypeId = command.repeatTypeId,
                repeatRule = command.repeatRule,
                factArrayDate = command.factArrayDate,
            ),
            id = command.taskId,
            updateTime = updatedAt
        )
    }
}

/*
 * Builds the sync envelope for one project from a task command plus team ids supplied by the
 * caller, using the command's project id and ISO-formatted timestamp for the wrapper.
 */
package app.sync.model

import app.sync.model.ProjectChanges.ProjectItem
import app.util.AppUtils
import sync.commands.TaskCommand

/**
 * Маппинг [TaskCommand] в payload для [ProjectChanges].
 */
object ProjectMapper {
    /**
     * teamIds goes into the payload unchanged, so a null list stays null.
     */
    fun map(
        command: TaskCommand,
        teamIds: List<Int>?
    ): Envelope<ProjectItem> {
        val updatedAt = AppUtils.formatIsoTimestamp(command.timestamp)
        return Envelope(
            ProjectItem(
                name = command.name,
                color = command.color,
                description = command.description,
                ownerId = command.ownerId,
                defaultView = command.defaultView,
                teamId = teamIds,
                showDone = command.showDone
            ),
            id = command.projectId,
            updateTime = updatedAt
        )
    }
}

/*
 * Turns one checklist command into a sync envelope: the point fields form the payload, while the
 * checklist id and the formatted timestamp form the wrapper.
 */
package app.sync.model

import app.sync.model.ChecklistChanges.ChecklistPoint
import app.util.AppUtils
import sync.commands.ChecklistCommand

/**
 * Маппинг [ChecklistCommand] в payload для [ChecklistChanges].
 */
object ChecklistPointMapper {
    fun map(command: ChecklistCommand): Envelope<ChecklistPoint> {
        val updatedAt = AppUtils.formatIsoTimestamp(command.timestamp)
        // The point id comes from the command's task id, and sortIndex keeps its default null.
        return Envelope(
            ChecklistPoint(
                pointId = command.taskId,
                name = command.text,
                isDone = command.isDone
            ),
            id = command.checklistId,
            updateTime = updatedAt
        )
    }
}

package app.mappers

import app.dates.toItemState
import app.dates.toLocalDateTimeOrNull
import app.tasks.ui.ItemState
import app.ui.items.TaskItem
import data.model.ProjectTaskDTO

/**
 * A task of a project as the sidebar counts it: COMPLETED when it has a fact date, otherwise
 * expired or normal by its plan date.
 */
fun ProjectTaskDTO.toTaskItem(): TaskItem {
    val planDate = planDate.toLocalDateTimeOrNull()
    return TaskItem(
        taskId = taskId,
        projectId = projectId,
        name = name,
        projectStatusId = projectColumnId,
        teamId = teamId,
        ownerId = ownerId,
        planDate = planDate,
        factDate = factDate.toLocalDateTimeOrNull(),
        repeatTypeId = repeatTypeId,
        state = if (factDate != null) ItemState.COMPLETED else planDate.toItemState(),
        sortIndex = sortOrder,
    )
}

package ui.mappers

import app.dates.toItemState
import app.dates.toLocalDateTimeOrNull
import app.project.model.ProjectFullInfoTaskDto
import app.tasks.ui.ItemState
import app.ui.items.TaskItem
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * A task of today's list. A repeating task is done for today when today's start is among its done
 * days; any other task when it has a fact date.
 */
fun ProjectFullInfoTaskDto.toDashboardItem(): TaskItem {
    val planDate = planDate.toLocalDateTimeOrNull()
    val todayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val done = if (repeatTypeId != null) factArrayDate.orEmpty().contains(todayStart) else factDate != null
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
        state = if (done) ItemState.DONE else planDate.toItemState(),
        sortIndex = sortOrder,
    )
}

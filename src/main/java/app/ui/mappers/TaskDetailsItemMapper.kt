package app.ui.mappers

import app.dates.toItemState
import app.dates.toLocalDateTimeOrNull
import app.project.model.ProjectFullInfoTaskDto
import app.tasks.ui.ItemState
import app.ui.items.TaskDetailsItem
import app.ui.navigation.toProjectTaskDto
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * A task as a row of a task list. userReactions is the day (its start, in milliseconds) the row
 * is shown for; null means today. A repeating task is done on a day that is among its done days.
 */
fun ProjectFullInfoTaskDto.toTaskDetailsItem(userReactions: Long?): TaskDetailsItem {
    val day = userReactions ?: LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val planDate = planDate.toLocalDateTimeOrNull()
    val done = if (repeatTypeId != null) factArrayDate.orEmpty().contains(day) else factDate != null
    return TaskDetailsItem(
        projectColumnId = projectColumnId,
        task = toProjectTaskDto(),
        startDate = planDate,
        factDate = factDate.toLocalDateTimeOrNull(),
        dueDate = remindDate.toLocalDateTimeOrNull(),
        ownerId = ownerId.toString(),
        state = if (done) ItemState.DONE else planDate.toItemState(),
        hasAttachments = projectTaskFileEntities.isNotEmpty(),
        creationDate = creationDate.toLocalDateTimeOrNull(),
        assigneeUrl = userDTO?.photoUrl,
    )
}

fun TaskDetailsItem.hasSubtasks(): Boolean = hasSubtasks

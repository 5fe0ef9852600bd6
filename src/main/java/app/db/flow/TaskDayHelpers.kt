package app.db.flow

import app.model.CheckListItem
import app.model.FileAttachment
import app.model.TaskBundle
import app.model.TaskEntity
import app.model.User
import app.project.model.ProjectFullInfoTaskDto
import app.project.model.UserDTO
import app.ui.navigation.toProjectTaskFileDto
import app.util.AppUtils
import data.model.ProjectTaskDTO
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

// Task-list and day helpers the facade's flows call on AppUtils.

private fun User.toUserDto() = UserDTO(userId, enabled, name, account, email, photoUrl)

/** One task row with its people, checklist, files, position and project name. */
internal fun AppUtils.toEventDto(bundle: TaskBundle): ProjectFullInfoTaskDto {
    val t = bundle.task.toTaskDto()!!
    return ProjectFullInfoTaskDto(
        t.taskId, t.projectId, t.name, t.creationDate, t.description, t.projectColumnId, t.teamId, t.ownerId,
        t.planDate, t.factDate, t.remindDate, t.isDeleted, t.repeatTypeId, t.repeatRule, t.factArrayDate,
        bundle.checkListItems.orEmpty().filterNotNull().map(CheckListItem::toChecklistDto),
        bundle.assignee?.toUserDto(), bundle.reporter?.toUserDto(),
        bundle.files.orEmpty().filterNotNull().mapNotNull(FileAttachment::toProjectTaskFileDto),
        bundle.taskPosition?.sortOrder, bundle.project?.name,
    )
}

/** The DAO's task-with-relations rows as task models. */
internal fun AppUtils.toEventDtos(rows: List<*>): List<ProjectFullInfoTaskDto> = rows.map { toEventDto(it as TaskBundle) }

/** The DAO's plain task rows as task models. */
internal fun AppUtils.toEventModels(rows: List<*>): List<ProjectTaskDTO> = rows.map { (it as TaskEntity).toTaskDto()!! }

private fun startOfEpochDay(day: Long): Long =
    LocalDate.ofEpochDay(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** Last millisecond before the given epoch day. */
internal fun AppUtils.endOfDayMillisFromDays(day: Long): Long = startOfEpochDay(day) - 1

/** First millisecond after the given epoch day. */
internal fun AppUtils.startOfDayMillisFromDays(day: Long): Long = startOfEpochDay(day + 1)

/**
 * The time falls on one of the days from the day of [after] through the day of [before], both
 * whole (this week's list passes the end of its first day and the start of its last).
 */
internal fun AppUtils.calendar(time: Long?, after: Long, before: Long): Boolean =
    time != null && time in startOfDayMillis(after)..endOfDayMillis(before)

private fun localDate(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

/** Last millisecond of the day holding the time. */
internal fun AppUtils.endOfDayMillis(millis: Long): Long = startOfEpochDay(localDate(millis).toEpochDay() + 1) - 1

/** First millisecond of the day holding the time. */
internal fun AppUtils.startOfDayMillis(millis: Long): Long = startOfEpochDay(localDate(millis).toEpochDay())

/** Today's day of the week as a repeat-rule index (Monday 1 .. Sunday 7). */
internal fun AppUtils.getCurrentDayOfWeekIndex(): Int = LocalDate.now().dayOfWeek.value

/** A DAO query's untyped stream as the row type it emits. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<*>.rows(): Flow<T> = this as Flow<T>

@Suppress("UNCHECKED_CAST")
internal fun <T> LiveData<*>.rows(): LiveData<T> = this as LiveData<T>

internal fun List<*>.toEventDtos(): List<ProjectFullInfoTaskDto> = AppUtils.toEventDtos(this)

internal fun List<*>.mapTasks(): List<ProjectTaskDTO> = AppUtils.toEventModels(this)

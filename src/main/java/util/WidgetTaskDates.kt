package util

import app.util.AppUtils
import data.model.ProjectTaskDTO
import ru.cylara.core.ui.model.RepeatType
import app.util.withUpdatedDates as updatedDates

/** Whether the task repeats (its repeat type is not NEVER). */
fun hasRepeatType(task: ProjectTaskDTO): Boolean = task.repeatTypeId != RepeatType.NEVER.typeId

/** The current time as epoch millis. */
fun now(): Long = AppUtils.currentTimeMillis()

/**
 * The task after a tap on its done mark, under the names the widget uses: isCompleted is the state
 * before the tap (app.util.withUpdatedDates).
 */
fun ProjectTaskDTO.withUpdatedDates(isCompleted: Boolean, hasRepeatType: Boolean, day: Long?): ProjectTaskDTO =
    updatedDates(isCompleted, hasRepeatType, day)

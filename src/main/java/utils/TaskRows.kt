package utils

import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import app.ui.mappers.toTaskDetailsItem as rowOfDay
import app.ui.navigation.toProjectTaskDto
import data.model.ProjectTaskDTO

/** The task row of a full task, as the to-do list selects it. */
fun ProjectFullInfoTaskDto.toProjectTaskDTO(): ProjectTaskDTO = toProjectTaskDto()

/** A task as a row of the to-do list of the day userReactions (null: today). */
fun ProjectFullInfoTaskDto.toTaskDetailsItem(userReactions: Long?): TaskDetailsItem = rowOfDay(userReactions)

/** The row's task is finished. */
fun isTaskDone(item: TaskDetailsItem): Boolean = item.factDate != null

package app.ui.navigation

import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import app.ui.mappers.toTaskDetailsItem as mapToTaskDetailsItem

/** The list row of a full task (app.ui.mappers.toTaskDetailsItem, as the search helpers name it). */
fun ProjectFullInfoTaskDto.toTaskDetailsItem(localDateTimeFactory: Long?): TaskDetailsItem =
    mapToTaskDetailsItem(localDateTimeFactory)

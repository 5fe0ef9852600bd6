package app.ui.navigation

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO

/** The task row of a full task (toProjectTaskDto, as the search screen names it). */
fun ProjectFullInfoTaskDto.toTaskDto(): ProjectTaskDTO = toProjectTaskDto()

package app.ui.navigation

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO

/** The task row of a full task (without its users, files and project name). */
fun ProjectFullInfoTaskDto.toProjectTaskDto(): ProjectTaskDTO = ProjectTaskDTO(
    taskId, projectId, name, creationDate, description, projectColumnId, teamId, ownerId, planDate, factDate,
    remindDate, isDeleted, repeatTypeId, repeatRule, factArrayDate, checklist, sortOrder
)

@JvmName("toProjectTaskDtoOf")
fun toProjectTaskDto(task: ProjectFullInfoTaskDto): ProjectTaskDTO = task.toProjectTaskDto()

/** The task row of a full task, as the tracker selects it. */
fun ProjectFullInfoTaskDto.toTaskDto(): ProjectTaskDTO = toProjectTaskDto()

/** The task row of a full task, as the lists select it. */
fun mapToProjectTask(task: ProjectFullInfoTaskDto): ProjectTaskDTO = task.toProjectTaskDto()

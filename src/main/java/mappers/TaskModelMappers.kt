package mappers

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import utils.toProjectTaskDTO

/** The task of a full task row, as the table view model selects it. */
fun ProjectFullInfoTaskDto.toModel(): ProjectTaskDTO = toProjectTaskDTO()

package app.util

import app.db.flow.toEventDtos as bundleRowsToEventDtos
import app.db.flow.toTaskDto as taskRowToDto
import app.db.flow.toTaskEntity as taskDtoToRow
import app.model.TaskEntity
import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO

// The task row mappers of app/db/flow (TaskEntityMappers, TaskDayHelpers) under the names the
// facade steps import from here.

/** A stored task row (the DAO hands it back untyped) as its model. */
fun Any?.toTaskDto(): ProjectTaskDTO? = (this as TaskEntity?).taskRowToDto()

fun ProjectTaskDTO.toTaskEntity(): TaskEntity = taskDtoToRow()

/** The DAO's task-with-relations rows as task models. */
fun List<*>.toEventDtos(): List<ProjectFullInfoTaskDto> = bundleRowsToEventDtos()

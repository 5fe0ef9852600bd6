package mapper

import app.db.flow.toTaskDto
import app.model.TaskEntity
import data.model.ProjectTaskDTO

/** A stored task row as its model (TaskEntityMappers' toTaskDto), as GetAppTasksCoroutine names it. */
fun TaskEntity.toProjectTaskDto(): ProjectTaskDTO? = toTaskDto()

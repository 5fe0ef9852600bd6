package task

import app.project.model.ProjectFullInfoTaskDto

/** A task is done once it has a fact (completion) date. */
fun ProjectFullInfoTaskDto.isCompleted(): Boolean = factDate != null

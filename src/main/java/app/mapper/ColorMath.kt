package app.mapper

import app.db.flow.toTaskDto
import app.model.TaskEntity
import data.model.ProjectTaskDTO

/** Turns the task DAO's untyped row lists into task models, for the facade's task queries. */
object ColorMath {

    /** Every row must be a task row; each becomes its model, in order. */
    fun toList(rows: List<*>): List<ProjectTaskDTO> = rows.map { (it as TaskEntity).toTaskDto()!! }
}

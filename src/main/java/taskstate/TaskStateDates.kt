package taskstate

import app.util.withUpdatedDates
import data.model.ProjectTaskDTO

/** The task marked done (or not) with its dates updated, as TaskStateUpdateJob calls it. */
fun withUpdatedDates(task: ProjectTaskDTO, isDone: Boolean, hasRepeat: Boolean, day: Long?): ProjectTaskDTO =
    task.withUpdatedDates(isDone, hasRepeat, day)

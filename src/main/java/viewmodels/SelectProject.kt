package viewmodels

import data.model.ProjectTaskDTO
import ui.viewmodels.TaskEvent

/** The board's effect that opens the assignee dialog for the chosen task. */
typealias SelectProject = TaskEvent

/** The task whose assignee is to be chosen. */
val SelectProject.project: ProjectTaskDTO? get() = task

/** The column (status) the task stands in. */
val ProjectTaskDTO.projectStatusId: String get() = projectColumnId

/** The task's creator. */
val ProjectTaskDTO.creatorId: Int get() = ownerId

/** The task's assignee (its teamId), null when nobody is assigned. */
val ProjectTaskDTO.responsibleId: Int? get() = teamId

package app.viewmodels

import data.model.ProjectTaskDTO
import ui.viewmodels.TaskHolder

/** The effect that opens the assignee dialog for the task it holds. */
typealias OpenAssigneeDialog = TaskHolder

/** The task whose assignee is to be chosen. */
val OpenAssigneeDialog.item: ProjectTaskDTO? get() = task

/** The column (status) the task stands in. */
val ProjectTaskDTO.projectStatusId: String get() = projectColumnId

/** The task's assignee (its teamId), null when nobody is assigned. */
val ProjectTaskDTO.assigneeId: Int? get() = teamId

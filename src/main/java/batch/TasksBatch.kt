package batch

import data.model.ProjectColumnDTO
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import sorting.TasksOrder

/**
 * Everything the tasks dataset brings, written to the database in one call: columns, tasks,
 * task orders, files and checklist items.
 */
data class TasksBatch(
    val first: List<ProjectColumnDTO>,
    val second: List<ProjectTaskDTO>,
    val third: List<TasksOrder>,
    val fourth: List<ProjectTaskFileDTO>,
    val fifth: List<ProjectTaskChecklistDTO>,
)

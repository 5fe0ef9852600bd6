package app.db.flow

import app.model.CheckListItem
import app.model.TaskEntity
import app.model.TaskPosition
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import sorting.TasksOrder

// Row <-> model mappers for TasksDatabaseImpl. Repeat rules and fact dates are kept in their rows
// as comma-separated lists.

internal fun ProjectTaskDTO.toTaskEntity(): TaskEntity = TaskEntity(
    taskId, projectId, name, creationDate, description, projectColumnId, teamId, ownerId, planDate, factDate,
    remindDate, repeatTypeId, repeatRule?.joinToString(","), factArrayDate?.joinToString(","), isDeleted,
)

internal fun TaskEntity?.toTaskDto(): ProjectTaskDTO? = this?.let {
    ProjectTaskDTO(
        it.taskId, it.projectId, it.name, it.creationDate, it.description, it.projectStatusId, it.teamId, it.ownerId,
        it.planDate, it.factDate, it.remindDate, it.isDeleted, it.repeatType,
        it.repeatRule?.split(",")?.filter { s -> s.isNotEmpty() }?.map { s -> s.toInt() },
        it.factArrayDate?.split(",")?.filter { s -> s.isNotEmpty() }?.map { s -> s.toLong() },
    )
}

internal fun ProjectTaskChecklistDTO.toUpperCaseModel(): CheckListItem =
    CheckListItem(taskId, projectId, checklistId, name, isDone)

internal fun CheckListItem.toChecklistDto(): ProjectTaskChecklistDTO =
    ProjectTaskChecklistDTO(taskId, projectId, checklistItemId, name, isDone)

/** One order row per task id, numbered from 0 in list order. */
internal fun List<TasksOrder>.flattenIndexedItems(): ArrayList<Any> =
    flatMapTo(ArrayList()) { order -> order.taskIds.mapIndexed { i, id -> TaskPosition(i, id, order.projectId) } }

/** The tasks' own positions, by their sortOrder (list index when unset). */
@JvmName("flattenTaskPositions")
internal fun List<ProjectTaskDTO>.flattenIndexedItems(): ArrayList<Any> =
    mapIndexedTo(ArrayList()) { i, task -> TaskPosition(task.sortOrder ?: i, task.taskId, task.projectId) }

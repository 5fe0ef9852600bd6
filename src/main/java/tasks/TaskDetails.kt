/*
 * Holds the full data for one task. The creation, plan, fact and remind dates may be null, and so
 * may the assignee and factArrayDate. Repeat settings are kept as a RepeatType together with a
 * list of integers.
 */
package tasks

import app.project.model.ProjectData
import app.project.model.UserDto
import app.ui.items.ChecklistItem
import app.ui.items.TaskFileItem
import ru.cylara.core.ui.model.RepeatType

data class TaskDetails(
    val taskId: String,
    val project: ProjectData,
    val name: String,
    val creationDate: Long?,
    val description: String,
    val projectStatusId: String,
    val taskAssignee: UserDto?,
    val taskOwner: UserDto,
    val files: List<TaskFileItem>,
    val planDate: Long?,
    val factDate: Long?,
    val remindDate: Long?,
    val isDeleted: Boolean,
    val checklist: List<ChecklistItem>,
    val repeatType: RepeatType,
    val repeatRule: List<Int>,
    val factArrayDate: List<Long>?,
)

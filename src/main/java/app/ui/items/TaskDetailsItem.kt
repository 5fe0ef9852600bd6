/*
 * List row model for one task in a project column, holding the task record with its start, fact,
 * due and creation dates, owner, display state, attachment flag and assignee URL. equals and
 * hashCode are written by hand over all ten constructor values, so two items built from equal
 * inputs compare equal and hash alike. toString prints only the task's id and name.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.tasks.ui.ItemState
import app.views.ListItem
import data.model.ProjectTaskDTO
import ru.cylara.R
import time.DateTime

class TaskDetailsItem(
    val projectColumnId: String,
    val task: ProjectTaskDTO,
    val startDate: DateTime?,
    val factDate: DateTime?,
    val dueDate: DateTime?,
    val ownerId: String,
    val state: ItemState,
    val hasAttachments: Boolean,
    val creationDate: DateTime?,
    val assigneeUrl: String?,
) : ListItem {

    /**
     * Computed from task.checklist on each read rather than stored; true when the checklist holds
     * at least one entry.
     */
    val hasSubtasks get() = task.checklist.isNotEmpty()

    @LayoutRes
    val layoutId = R.layout.item_task_details

    override val layoutRes get() = layoutId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetailsItem) return false

        if (projectColumnId != other.projectColumnId) return false
        if (task != other.task) return false
        if (startDate != other.startDate) return false
        if (factDate != other.factDate) return false
        if (dueDate != other.dueDate) return false
        if (ownerId != other.ownerId) return false
        if (state != other.state) return false
        if (hasAttachments != other.hasAttachments) return false
        if (creationDate != other.creationDate) return false
        if (assigneeUrl != other.assigneeUrl) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with result = 31 * result + h. Null
     * dates and a null URL add 0, and hasAttachments adds 1 or 0. Example: with everything else
     * fixed, switching hasAttachments from false to true raises the result by 961, because two
     * more fields follow and each multiplies by 31 (Int overflow wraps).
     */
    override fun hashCode(): Int {
        var result = projectColumnId.hashCode()
        result = 31 * result + task.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (factDate?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + if (hasAttachments) 1 else 0
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (assigneeUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Short logging text with only the task id and name; all other fields are left out.
     */
    override fun toString() = "taskId = ${task.taskId}, taskName = ${task.name}"

}

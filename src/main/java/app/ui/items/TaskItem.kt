/*
 * List row model for a task in a project status column, carrying ids, name, team and owner, plan
 * and fact dates, repeat type, display state and an optional sort position. equals and hashCode
 * are written by hand over all eleven constructor values, so items with equal content compare
 * equal and hash alike. toString lists every one of those values.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.tasks.ui.ItemState
import app.views.ListItem
import ru.cylara.R
import time.DateTime

class TaskItem(
    val taskId: String,
    val projectId: String,
    val name: String,
    val projectStatusId: String,
    val teamId: Int?,
    val ownerId: Int,
    val planDate: DateTime?,
    val factDate: DateTime?,
    val repeatTypeId: Int?,
    val state: ItemState,
    val sortIndex: Int?,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_task

    override val layoutRes get() = layoutId

    /**
     * Checks identity first, then type, then each field in declaration order, and returns false at
     * the first mismatch. Nullable fields such as teamId, repeatTypeId or sortIndex count as equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskItem) return false

        if (taskId != other.taskId) return false
        if (projectId != other.projectId) return false
        if (name != other.name) return false
        if (projectStatusId != other.projectStatusId) return false
        if (teamId != other.teamId) return false
        if (ownerId != other.ownerId) return false
        if (planDate != other.planDate) return false
        if (factDate != other.factDate) return false
        if (repeatTypeId != other.repeatTypeId) return false
        if (state != other.state) return false
        if (sortIndex != other.sortIndex) return false

        return true
    }

    /**
     * Mirrors equals, folding each field in with result = 31 * result + h, and null fields add 0.
     * ownerId is a non-null Int, so its hash is the value itself. Example: two items that differ
     * only in sortIndex, null against 5, get hashes 5 apart, because sortIndex is folded last and
     * is not multiplied again.
     */
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + projectStatusId.hashCode()
        result = 31 * result + (teamId?.hashCode() ?: 0)
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + (planDate?.hashCode() ?: 0)
        result = 31 * result + (factDate?.hashCode() ?: 0)
        result = 31 * result + (repeatTypeId?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (sortIndex?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every constructor value in declaration order, so two equal items print the same text.
     */
    override fun toString(): String {
        return "TaskItem(taskId=$taskId, projectId=$projectId, name=$name, projectStatusId=$projectStatusId, " +
                "teamId=$teamId, ownerId=$ownerId, planDate=$planDate, factDate=$factDate, repeatTypeId=$repeatTypeId, " +
                "state=$state, sortIndex=$sortIndex)"
    }
}

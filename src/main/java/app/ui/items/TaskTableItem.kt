/*
 * List row model for one task shown as a table row. It carries the task's ids, name and
 * description, column, dates, assignee and owner, attachment and checklist flags with their sizes,
 * repeat settings and a set of display switches. Every shouldShow value except
 * shouldShowDescription is a Pair of two Booleans. equals compares all twenty-five constructor
 * values in order, hashCode folds the same values with the multiply-by-31 scheme, and toString
 * prints them all. As a result, two rows built from equal inputs are treated as the same item.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.project.model.UserDto
import app.tasks.ui.ItemState
import app.views.ListItem
import ru.cylara.R
import time.DateTime

/**
 * Each flag and its size, hasAttachments with attachmentsSize and hasChecklist with checklistSize,
 * is a separate input; nothing here derives one from the other, and both members of each pair take
 * part in equality.
 */
class TaskTableItem(
    val taskId: String,
    val projectId: String,
    val taskName: String,
    val description: String,
    val projectColumnId: String,
    val planDate: DateTime?,
    val factDate: DateTime?,
    val creationDate: DateTime?,
    val assigneeId: Int?,
    val taskOwnerId: Int,
    val assigneeUrl: String,
    val state: ItemState,
    val hasAttachments: Boolean,
    val attachmentsSize: Int,
    val hasChecklist: Boolean,
    val checklistSize: Int,
    val repeatTypeId: Int?,
    val repeatRule: List<Int>?,
    val factArrayDate: List<Long>?,
    val taskOwner: UserDto,
    val shouldShowDescription: Boolean,
    val shouldShowAuthor: Pair<Boolean, Boolean>,
    val shouldShowAssignee: Pair<Boolean, Boolean>,
    val shouldShowChecklist: Pair<Boolean, Boolean>,
    val shouldShowFiles: Pair<Boolean, Boolean>,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_task_table

    override val layoutRes get() = layoutId

    /**
     * Short-circuits on identity and type, then compares fields in declaration order. repeatRule
     * and factArrayDate are lists, so they match by element content and order, and a null list
     * matches only another null. The Pair switches match only when both halves match, and
     * taskOwner relies on UserDto's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskTableItem) return false

        if (taskId != other.taskId) return false
        if (projectId != other.projectId) return false
        if (taskName != other.taskName) return false
        if (description != other.description) return false
        if (projectColumnId != other.projectColumnId) return false
        if (planDate != other.planDate) return false
        if (factDate != other.factDate) return false
        if (creationDate != other.creationDate) return false
        if (assigneeId != other.assigneeId) return false
        if (taskOwnerId != other.taskOwnerId) return false
        if (assigneeUrl != other.assigneeUrl) return false
        if (state != other.state) return false
        if (hasAttachments != other.hasAttachments) return false
        if (attachmentsSize != other.attachmentsSize) return false
        if (hasChecklist != other.hasChecklist) return false
        if (checklistSize != other.checklistSize) return false
        if (repeatTypeId != other.repeatTypeId) return false
        if (repeatRule != other.repeatRule) return false
        if (factArrayDate != other.factArrayDate) return false
        if (taskOwner != other.taskOwner) return false
        if (shouldShowDescription != other.shouldShowDescription) return false
        if (shouldShowAuthor != other.shouldShowAuthor) return false
        if (shouldShowAssignee != other.shouldShowAssignee) return false
        if (shouldShowChecklist != other.shouldShowChecklist) return false
        if (shouldShowFiles != other.shouldShowFiles) return false

        return true
    }

    /**
     * Folds in every field that equals compares, so equal items get equal hashes. Nullable values
     * add 0 when null, Booleans add 1 or 0, and each Pair hashes from both of its halves. Example:
     * changing only shouldShowFiles alters just the final term, because it is added last without a
     * further multiply by 31.
     */
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + taskName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + projectColumnId.hashCode()
        result = 31 * result + (planDate?.hashCode() ?: 0)
        result = 31 * result + (factDate?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (assigneeId?.hashCode() ?: 0)
        result = 31 * result + taskOwnerId.hashCode()
        result = 31 * result + assigneeUrl.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + if (hasAttachments) 1 else 0
        result = 31 * result + attachmentsSize.hashCode()
        result = 31 * result + if (hasChecklist) 1 else 0
        result = 31 * result + checklistSize.hashCode()
        result = 31 * result + (repeatTypeId?.hashCode() ?: 0)
        result = 31 * result + (repeatRule?.hashCode() ?: 0)
        result = 31 * result + (factArrayDate?.hashCode() ?: 0)
        result = 31 * result + taskOwner.hashCode()
        // shouldShowDescription is the only plain Boolean switch; the four Pair switches below go
        // through Pair.hashCode instead.
        result = 31 * result + if (shouldShowDescription) 1 else 0
        result = 31 * result + shouldShowAuthor.hashCode()
        result = 31 * result + shouldShowAssignee.hashCode()
        result = 31 * result + shouldShowChecklist.hashCode()
        result = 31 * result + shouldShowFiles.hashCode()
        return result
    }

    /**
     * Includes the full description and both repeat lists, so the output grows with those values.
     */
    override fun toString(): String {
        return "TaskTableItem(taskId=$taskId, projectId=$projectId, taskName=$taskName, description=$description, " +
                "projectColumnId=$projectColumnId, planDate=$planDate, factDate=$factDate, creationDate=$creationDate, " +
                "assigneeId=$assigneeId, taskOwnerId=$taskOwnerId, assigneeUrl=$assigneeUrl, state=$state, " +
                "hasAttachments=$hasAttachments, attachmentsSize=$attachmentsSize, hasChecklist=$hasChecklist, " +
                "checklistSize=$checklistSize, repeatTypeId=$repeatTypeId, repeatRule=$repeatRule, factArrayDate=$factArrayDate, " +
                "taskOwner=$taskOwner, shouldShowDescription=$shouldShowDescription, shouldShowAuthor=$shouldShowAuthor, " +
                "shouldShowAssignee=$shouldShowAssignee, shouldShowChecklist=$shouldShowChecklist, shouldShowFiles=$shouldShowFiles)"
    }
}

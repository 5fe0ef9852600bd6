/*
 * Navigation action from the edit-task screen to the selectable-item dialog, carrying a title,
 * project, status, owner, assignee, type and task values. A fixed dialogKey goes into the
 * arguments, the hash and the string form. Because it is a body property, it stays out of the
 * data-class equals and copy.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class EditTaskToSelectableItemDirections(
    val title: String,
    val projectId: String,
    val projectStatusId: String,
    val ownerId: Int,
    val assigneeId: Int,
    val type: String,
    val taskId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_editTaskFragment_to_selectableItemInTaskDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // Bundle keys match the property names, with ownerId and assigneeId stored as ints and
            // the rest as strings.
            putString("title", title)
            putString("projectId", projectId)
            putString("projectStatusId", projectStatusId)
            putInt("ownerId", ownerId)
            putInt("assigneeId", assigneeId)
            putString("type", type)
            putString("taskId", taskId)
            putString("dialogKey", dialogKey)
        }

    /**
     * Declared after arguments but still readable there, because that getter runs on access after
     * construction.
     */
    val dialogKey = "dialog_request_from_edit_task_key"

    // The dialog key takes part in the hash like the other arguments.
    override fun hashCode(): Int {
        // Uses a multiplier of 31, with Int overflow wrapping silently. dialogKey is constant, so
        // objects that are equal still get equal hashes.
        var result = title.hashCode()
        result = result * 31 + projectId.hashCode()
        result = result * 31 + projectStatusId.hashCode()
        result = result * 31 + ownerId
        result = result * 31 + assigneeId
        result = result * 31 + type.hashCode()
        result = result * 31 + taskId.hashCode()
        return result * 31 + dialogKey.hashCode()
    }

    override fun toString(): String =
        "ActionEditTaskFragmentToSelectableItemInTaskDialog(title=$title, projectId=$projectId, " +
            "projectStatusId=$projectStatusId, ownerId=$ownerId, assigneeId=$assigneeId, type=$type, " +
            "taskId=$taskId, dialogKey=$dialogKey)"
}

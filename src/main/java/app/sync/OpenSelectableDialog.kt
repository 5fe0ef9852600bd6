/*
 * Describes navigation to a selectable dialog, sending its title, project, status, owner,
 * assignee, task and dialog key along with a fixed type. Because type lives in the class body, the
 * hand-written hashCode and toString bring it in, while the generated equals compares only
 * constructor values.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class OpenSelectableDialog(
    val title: String,
    val projectId: String,
    val projectStatusId: String,
    val ownerId: Int,
    val assigneeId: Int,
    val taskId: String,
    val dialogKey: String
) : NavDirections {
    /**
     * Every instance has type "assignee", so this value never makes two instances differ.
     */
    val type = "assignee"

	override val actionId: Int get() = R.id.openSelectableDialog

	override val arguments: Bundle get() = Bundle().apply {
        putString("title", title)
        putString("projectId", projectId)
        putString("projectStatusId", projectStatusId)
        putInt("ownerId", ownerId)
        putInt("assigneeId", assigneeId)
        putString("type", type)
        putString("taskId", taskId)
        putString("dialogKey", dialogKey)
    }

    // type is not a constructor property, so it is taken into hashCode and toString by hand
    override fun hashCode(): Int {
        // Folds each value into result by multiplying by 31 and adding its hash; Int fields add
        // their own value, and overflow just wraps.
        var result = title.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + projectStatusId.hashCode()
        result = 31 * result + ownerId
        result = 31 * result + assigneeId
        result = 31 * result + type.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + dialogKey.hashCode()
        return result
    }

    override fun toString() =
        "OpenSelectableDialog(title=$title, projectId=$projectId, projectStatusId=$projectStatusId, " +
            "ownerId=$ownerId, assigneeId=$assigneeId, type=$type, taskId=$taskId, dialogKey=$dialogKey)"
}

/*
 * Describes the action with id action_projectCalendarFragment_to_selectableItemInTaskBottomDialog.
 * The arguments getter builds a new Bundle on each read and copies all eight properties under keys
 * equal to their names. The primary constructor is private, and the public one fills type and
 * dialogKey with fixed strings.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

//возвращает класс описывающий переход из ProjectCalendarFragment в SelectableItemInTaskBottomDialog
data class ActionProjectCalendarFragmentToSelectableItemInTaskBottomDialog private constructor(
    val title: String,
    val projectId: String,
    val projectStatusId: String,
    val ownerId: Int,
    val assigneeId: Int,
    val type: String,
    val taskId: String,
    val dialogKey: String
) :
    NavDirections {
    /**
     * Example: (title, projectId, statusId, 1, 2, "t7") becomes type "assignee", taskId "t7" and
     * dialogKey "dialog_request_from_project_key". taskId comes last in this list but is placed
     * after type in the stored fields.
     */
    constructor(
        title: String,
        projectId: String,
        projectStatusId: String,
        ownerId: Int,
        assigneeId: Int,
        taskId: String
    ) : this(
        title,
        projectId,
        projectStatusId,
        ownerId,
        assigneeId,
        "assignee",
        taskId,
        "dialog_request_from_project_key"
    )

    override val actionId: Int =
        R.id.action_projectCalendarFragment_to_selectableItemInTaskBottomDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", title)
            result.putString("projectId", projectId)
            result.putString("projectStatusId", projectStatusId)
            result.putInt("ownerId", ownerId)
            result.putInt("assigneeId", assigneeId)
            result.putString("type", type)
            result.putString("taskId", taskId)
            result.putString("dialogKey", dialogKey)
            return result
        }
}

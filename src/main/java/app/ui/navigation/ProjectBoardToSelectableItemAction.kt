/*
 * Directions from the project board to the selectable-item bottom dialog. It packs task, project
 * and user ids, plus a type that defaults to "assignee" and a dialog key.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

/**
 * The default dialogKey equals the key that AssigneeResultListener clears after handling an
 * assignee result.
 */
data class ProjectBoardToSelectableItemAction(
    val title: String,
    val projectId: String,
    val projectStatusId: String,
    val ownerId: Int,
    val assigneeId: Int,
    val taskId: String,
    val type: String = "assignee",
    val dialogKey: String = "dialog_request_from_project_key"
) : NavDirections {

    override val actionId: Int get() = R.id.action_projectBoardFragment_to_selectableItemInTaskBottomDialog

    /**
     * ownerId and assigneeId go in as ints and the rest as strings, each under a key named like
     * its property.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("projectId", projectId)
            putString("projectStatusId", projectStatusId)
            putInt("ownerId", ownerId)
            putInt("assigneeId", assigneeId)
            putString("type", type)
            putString("taskId", taskId)
            putString("dialogKey", dialogKey)
        }

    override fun toString(): String =
        "ActionProjectBoardFragmentToSelectableItemInTaskBottomDialog(title=$title, projectId=$projectId, " +
            "projectStatusId=$projectStatusId, ownerId=$ownerId, assigneeId=$assigneeId, type=$type, " +
            "taskId=$taskId, dialogKey=$dialogKey)"
}

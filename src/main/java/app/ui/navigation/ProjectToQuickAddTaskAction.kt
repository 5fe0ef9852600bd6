/*
 * Directions from the project screen to the quick-add-task dialog. They pass the project, a
 * request key, a color, a calendar date as a Long, and optional origin-view and column ids.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ProjectToQuickAddTaskAction(
    val projectId: String,
    val requestKey: String,
    val projectColor: Int,
    val fromView: String?,
    val calendarDate: Long,
    val columnId: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_projectFragment_to_quickAddTaskDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("projectId", projectId)
            putString("requestKey", requestKey)
            putInt("projectColor", projectColor)
            // fromView and columnId may be null; putString then stores null under the key rather
            // than omitting it.
            putString("fromView", fromView)
            putLong("calendarDate", calendarDate)
            putString("columnId", columnId)
        }

    override fun toString(): String =
        "ActionProjectFragmentToQuickAddTaskDialog(projectId=$projectId, requestKey=$requestKey, " +
            "projectColor=$projectColor, fromView=$fromView, calendarDate=$calendarDate, columnId=$columnId)"
}

/*
 * Directions from project details to the team screen with a project id and a created-mode flag.
 * Unlike CreateProjectToEditTeamAction, this flag has no default.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ProjectDetailsToTeamAction(
    val projectId: String,
    val isCreatedMode: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_projectDetailsFragment_to_teamFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("projectId", projectId)
            putBoolean("isCreatedMode", isCreatedMode)
        }

    override fun toString(): String =
        "ActionProjectDetailsFragmentToTeamFragment(projectId=$projectId, isCreatedMode=$isCreatedMode)"
}

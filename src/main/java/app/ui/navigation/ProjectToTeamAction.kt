/*
 * Directions from the project screen to the team screen, carrying the project id and a
 * created-mode flag that every caller must supply.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ProjectToTeamAction(
    val projectId: String,
    val isCreatedMode: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_projectFragment_to_teamFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("projectId", projectId)
            putBoolean("isCreatedMode", isCreatedMode)
        }

    override fun toString(): String =
        "ActionProjectFragmentToTeamFragment(projectId=$projectId, isCreatedMode=$isCreatedMode)"
}

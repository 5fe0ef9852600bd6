/*
 * Navigation directions from project creation to team editing, carrying the project id and a
 * created-mode flag that defaults to true.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class CreateProjectToEditTeamAction(val projectId: String, val isCreatedMode: Boolean = true) : NavDirections {

    override val actionId: Int get() = R.id.action_createProjectFragment_to_editTeamFragment

    /**
     * A new Bundle is built on every read, and its keys must match the destination's argument
     * names.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("projectId", projectId)
            putBoolean("isCreatedMode", isCreatedMode)
        }

    override fun toString(): String =
        "ActionCreateProjectFragmentToEditTeamFragment(projectId=$projectId, isCreatedMode=$isCreatedMode)"
}

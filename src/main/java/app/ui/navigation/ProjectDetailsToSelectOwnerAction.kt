/*
 * Directions from project details to owner selection, carrying only the project id under the
 * "projectId" key.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ProjectDetailsToSelectOwnerAction(val projectId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_projectDetailsFragment_to_selectOwnerFragment

    /**
     * Each read of arguments builds a new Bundle.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("projectId", projectId)
        }

    override fun toString(): String =
        "ActionProjectDetailsFragmentToSelectOwnerFragment(projectId=$projectId)"
}

/*
 * Navigation directions to R.id.action_editTeamFragment_to_selectUsersFragment, carrying projectId
 * and isCreatedMode as Bundle arguments under keys that the receiving screen must read by the same
 * names.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionEditTeamToSelectUsers(
    val projectId: String,
    val isCreatedMode: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_editTeamFragment_to_selectUsersFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("projectId", projectId)
        putBoolean("isCreatedMode", isCreatedMode)
    }

    override fun toString() =
        "ActionEditTeamFragmentToSelectUsersFragment(projectId=$projectId, isCreatedMode=$isCreatedMode)"
}

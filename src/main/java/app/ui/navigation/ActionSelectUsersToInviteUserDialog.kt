/*
 * Defines the navigation action whose id is action_selectUsersFragment_to_inviteUserDialog and
 * that carries one project id, which the navigation library reads through actionId and arguments.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class ActionSelectUsersToInviteUserDialog(
    public val projectId: String
) : NavDirections {
    public override val actionId: Int = R.id.action_selectUsersFragment_to_inviteUserDialog
    /**
     * Builds a new Bundle on each read, so changing one returned bundle does not affect later
     * reads; the "projectId" key must match the name the destination reads.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("projectId", this.projectId)
            return result
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode depend only on projectId, so two actions with the same id compare
        // equal.
        if (this === other) return true
        if (other !is ActionSelectUsersToInviteUserDialog) return false
        if (projectId != other.projectId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSelectUsersFragmentToInviteUserDialog(projectId=$projectId)"
    }
}

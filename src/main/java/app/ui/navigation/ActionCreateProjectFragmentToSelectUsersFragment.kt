package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

/**
 * Simple wrapper around arguments that are passed in as extras to a Fragment
 */
data class ActionCreateProjectFragmentToSelectUsersFragment(
    val projectId: String,
    val isCreatedMode: Boolean
): NavDirections {

    override val actionId: Int = R.id.action_createProjectFragment_to_selectUsersFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("projectId", projectId)
                putBoolean("isCreatedMode", isCreatedMode)
            }
        }

}

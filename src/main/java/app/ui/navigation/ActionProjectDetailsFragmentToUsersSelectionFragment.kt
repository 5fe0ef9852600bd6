package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

/**
 * Simple wrapper around arguments that are passed in as extras to a Fragment
 */
data class ActionProjectDetailsFragmentToUsersSelectionFragment(
    val projectId: String,
    val isCreatedMode: Boolean
): NavDirections {

    override val actionId: Int = R.id.action_projectDetailsFragment_to_usersSelectionFragment

    /**
     * A new Bundle is built on every read; its keys, projectId and isCreatedMode, must match what
     * the destination reads.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("projectId", projectId)
                putBoolean("isCreatedMode", isCreatedMode)
            }
        }

}

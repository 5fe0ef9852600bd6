/*
 * Describes navigation to the no-deadline tasks destination, carrying a project id and a source
 * label as string arguments.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionGlobalNoDeadlineTasksFragment(
    val projectId: String,
    val fromSource: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_noDeadlineTasksFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("projectId", projectId)
        putString("fromSource", fromSource)
    }
}

package directions

import androidx.navigation.NavDirections
import app.sync.OpenEditTaskFragment

/** Global destinations the app opens from anywhere. */
object AppDirections {
    /** The task editor for [taskId]. */
    fun toTask(taskId: String): NavDirections = OpenEditTaskFragment(taskId, null)
}

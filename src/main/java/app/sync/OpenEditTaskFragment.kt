/*
 * Describes navigation to the task editor, passing the task id and an optional origin label that
 * may be null.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class OpenEditTaskFragment(
    val taskId: String,
    val from: String?
) : NavDirections {
	override val actionId: Int get() = R.id.open_editTaskFragment

	override val arguments: Bundle get() = Bundle().apply {
		putString("taskId", taskId)
		putString("from", from)
	}
}

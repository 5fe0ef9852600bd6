/*
 * Describes navigation to the templates destination with one boolean argument, isPrivate, which
 * defaults to false when omitted.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionGlobalTemplatesFragment(
    val isPrivate: Boolean = false
) : NavDirections {
	override val actionId: Int get() = R.id.action_global_templatesFragment

	override val arguments: Bundle get() = Bundle().apply {
		putBoolean("isPrivate", isPrivate)
	}
}

/*
 * Describes navigation to a project screen: projectId and withBackArrow are required, isFromCreate
 * defaults to false and deeplinkDestination to null.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class OpenProjectFragment(
    val projectId: String,
    val withBackArrow: Boolean,
    val isFromCreate: Boolean = false,
    val deeplinkDestination: String? = null
) : NavDirections {
    override val actionId: Int get() = R.id.open_projectFragment

    /**
     * Defaults are written too, so all four keys are always in the Bundle.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("projectId", projectId)
        putBoolean("withBackArrow", withBackArrow)
        putBoolean("isFromCreate", isFromCreate)
        putString("deeplinkDestination", deeplinkDestination)
    }
}

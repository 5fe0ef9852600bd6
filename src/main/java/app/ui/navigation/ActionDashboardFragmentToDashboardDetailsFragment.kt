/*
 * Carries the arguments for the navigation action from the dashboard to its details screen,
 * writing each property into a fresh Bundle under a key matching its name.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionDashboardFragmentToDashboardDetailsFragment(
    val tasksFilter: Int = -1,
    val date: Long = -1,
    val isPlanned: Boolean = false,
    val typeId: Int = -1,
    val data: String? = null
) : NavDirections
{
    override val actionId = R.id.action_dashboardFragment_to_dashboardDetailsFragment

    // A new Bundle is built on each read.
    override val arguments: Bundle get() =
        Bundle().apply {
            putInt("tasksFilter", tasksFilter)
            putLong("date", date)
            putBoolean("isPlanned", isPlanned)
            putInt("typeId", typeId)
            putString("data", data)
        }
}

/*
 * Rebuilds the dashboard details navigation arguments from a Bundle. Each key that is absent falls
 * back to the same default the constructor uses: -1 for tasksFilter, date and typeId, false for
 * isPlanned, and null for data.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardDetailsFragmentArgs(
    val tasksFilter: Int = -1,
    val date: Long = -1L,
    val isPlanned: Boolean = false,
    val typeId: Int = -1,
    val data: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardDetailsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = DashboardDetailsFragmentArgs::class.java.classLoader
            return DashboardDetailsFragmentArgs(
                tasksFilter = if (bundle.containsKey("tasksFilter")) bundle.getInt("tasksFilter") else -1,
                date = if (bundle.containsKey("date")) bundle.getLong("date") else -1L,
                isPlanned = if (bundle.containsKey("isPlanned")) bundle.getBoolean("isPlanned") else false,
                typeId = if (bundle.containsKey("typeId")) bundle.getInt("typeId") else -1,
                data = if (bundle.containsKey("data")) bundle.getString("data") else null
            )
        }
    }
}

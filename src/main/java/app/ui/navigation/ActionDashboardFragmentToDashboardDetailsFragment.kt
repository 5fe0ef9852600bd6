package app.ui.navigation

import android.os.Bundle
import ru.cylara.R

data class ActionDashboardFragmentToDashboardDetailsFragment(
    val tasksFilter: Int = -1,
    val date: Long = -1,
    val isPlanned: Boolean = false,
    val typeId: Int = -1,
    val data: String? = null
) : c1.t_2
{
    val actionId = R.id.action_dashboardFragment_to_dashboardDetailsFragment

    // Every field is written, defaults included, so all five keys are always present; the key
    // strings must match the names the destination reads.
    override fun a(): Bundle =
        Bundle().apply {
            putInt("tasksFilter", tasksFilter)
            putLong("date", date)
            putBoolean("isPlanned", isPlanned)
            putInt("typeId", typeId)
            putString("data", data)
        }

    override fun b(): Int = actionId
}

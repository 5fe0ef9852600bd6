/*
 * Navigation action that passes an Int under the "day" key. The day defaults to 1 when none is
 * given, and reading arguments builds a new Bundle each time.
 */
package app.ui.clicks

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class FirstWeekDayNavDirections(
    val day: Int = 1
) : NavDirections {

    override val actionId: Int = R.id.action_settingsFragment_to_firstWeekDayBottomDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("day", day)
        }

    override fun toString() = "ActionSettingsFragmentToFirstWeekDayBottomDialog(day=$day)"

}

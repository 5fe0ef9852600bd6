/*
 * Observer of an Int that writes each emitted value into the dashboard's this-week counter view.
 * Equality and hash come from the function delegate, a bound reference to updateThisWeekWidget on
 * the held fragment, so two observers built for one fragment compare equal. The delegate is only
 * used for that comparison and is never called.
 */
package app.ui.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import ru.cylara.ui.fragments.DashboardFragment

class DashboardThisWeekObserver(
    private val dashboard: DashboardFragment,
) : Observer<Int>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        dashboard::updateThisWeekWidget

    override fun onChanged(value: Int) {
        dashboard.binding.thisWeekCounter.setCounterValue(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

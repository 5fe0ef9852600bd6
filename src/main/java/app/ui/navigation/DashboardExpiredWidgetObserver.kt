/*
 * Writes every received Int into the fragment's expiredWidget counter through its binding; nothing
 * is filtered, so repeated counts are set again.
 */
package app.ui.navigation

import androidx.lifecycle.Observer
import ru.cylara.ui.fragments.DashboardFragment

/**
 * Реализует добавление кол-ва просроченных задач на DashBoard
 */
class DashboardExpiredWidgetObserver(private val dashboardFragment: DashboardFragment) :
    Observer<Int> {

    override fun onChanged(t: Int) {
        dashboardFragment.binding.expiredWidget.setCounterValue(t)
    }
}

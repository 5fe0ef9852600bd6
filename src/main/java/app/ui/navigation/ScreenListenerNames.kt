package app.ui.navigation

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.livedata.DrawerHost
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.cylara.core.ui.views.DashboardWidgetView
import ru.cylara.databinding.FragmentDashboardBinding
import ru.cylara.databinding.FragmentDebugBinding
import ru.cylara.ui.fragments.DashboardFragment
import ru.cylara.ui.fragments.ProjectBoardFragment

// Names the screen listeners of this package use for the screens' views and members (dashboard
// widgets, the debug screen's night-mode switch, the drawer, the view mode store).

/** Dashboard: the "done today" widget. */
internal val FragmentDashboardBinding.doneTodayWidget: DashboardWidgetView
    get() = widgetDoneToday

/** Dashboard: the "expired" widget. */
internal val FragmentDashboardBinding.expiredWidget: DashboardWidgetView
    get() = widgetExpired

/** Dashboard: the "this week" widget. */
internal val FragmentDashboardBinding.thisWeekCounter: DashboardWidgetView
    get() = widgetThisWeek

/** Shows [value] on the widget's counter (its counterValue). */
internal fun DashboardWidgetView.setCounterValue(value: Int) {
    counterValue = value
}

/** Dashboard: shows this week's task count on its widget. */
internal fun DashboardFragment.updateThisWeekWidget(value: Int) {
    binding.widgetThisWeek.setCounterValue(value)
}

/** Debug screen: the night mode switch (the one the automatic mode switch overrides). */
val FragmentDebugBinding.modeSwitch: SwitchMaterial
    get() = nightMode

/** The host activity's drawer, when it has one. */
fun DrawerHost.findDrawerLayout(): DrawerLayout? = drawerLayout()

/** Sets the app's view mode (ViewModeStore.setViewMode). */
fun theme.ViewModeStore.setMode(mode: Int) = setViewMode(mode)

/** The board's arguments, read from the fragment's own arguments. */
val ProjectBoardFragment.navArgs: Lazy<ProjectBoardFragmentArgs>
    get() = lazyOf(ProjectBoardFragmentArgs.fromBundle(requireArguments()))

package ru.cylara.ui.fragments

import androidx.navigation.NavDirections
import app.sync.OpenEditTaskFragment
import app.ui.navigation.ActionDashboardFragmentToDashboardDetailsFragment
import ru.cylara.models.TasksFilter

/** Where the dashboard leads: a filtered task list (a chart bar adds its date) and a task. */
object DashboardFragmentDirections {
    fun dashboardToDetails(filter: TasksFilter, date: Long = -1L, isPlanned: Boolean = false): NavDirections =
        ActionDashboardFragmentToDashboardDetailsFragment(filter.ordinal, date, isPlanned)

    fun dashboardToTaskDetails(taskId: String): NavDirections = OpenEditTaskFragment(taskId, null)
}

package ru.cylara.ui.fragments

import ru.cylara.R
import ru.cylara.core.ui.views.TasksCompletedNotificationView

/** Shows a completeness message over the drill-down list for a few seconds. */
internal suspend fun DashboardDetailsFragment.showTaskCompleted(message: String, completed: Boolean) =
    requireView().findViewById<TasksCompletedNotificationView>(R.id.taskCompletedView).show(message, completed)

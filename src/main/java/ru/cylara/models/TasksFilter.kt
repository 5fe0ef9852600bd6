package ru.cylara.models

import androidx.annotation.StringRes
import ru.cylara.R

/**
 * The task lists the dashboard opens, each with its screen title; screens pass a filter by its
 * ordinal.
 */
enum class TasksFilter(@StringRes val titleRes: Int) {
    MY_DAY(R.string.tasks_filter_my_day),
    MY_READY_NOT_DONE(R.string.tasks_filter_my_ready_not_done),
    MY_TODAY(R.string.tasks_filter_my_today),
    FROM_CHART(R.string.tasks_filter_from_chart),
    ALL_READY_NOT_DONE(R.string.tasks_filter_all_ready_not_done),
    THIS_WEEK(R.string.tasks_filter_this_week),
    ;

    companion object {
        /** The user's tasks of today (the drill-down list's name for MY_DAY). */
        val TODAY: TasksFilter get() = MY_DAY
    }
}

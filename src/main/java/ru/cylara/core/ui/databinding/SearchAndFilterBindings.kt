package ru.cylara.core.ui.databinding

/** The search toolbar's views (layout view_search_toolbar), under the name SearchToolbarBindingFactory uses. */
typealias SearchToolbarBinding = ru.cylara.databinding.ViewSearchToolbarBinding

/** The task filter's views (layout view_tasks_filter), under the name FilterBindingFactory uses. */
typealias FilterBinding = ViewTasksFilterBinding

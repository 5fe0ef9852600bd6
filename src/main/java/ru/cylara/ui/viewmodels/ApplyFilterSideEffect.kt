package ru.cylara.ui.viewmodels

/** The project filter's "apply this filter" effect, under the name the project views use. */
typealias ApplyFilterSideEffect = ui.viewmodels.TaskFilterAdapter

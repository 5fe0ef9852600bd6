package ru.cylara.ui.viewmodels

// The project filter view model's effects (ui.viewmodels.ProjectFilterViewModel) under the names
// the project screen and its to-do list test for.

/** Search started: the search field takes the focus; the to-do list opens every column. */
internal typealias FocusSearch = ui.viewmodels.SharedInstanceHolder2
internal typealias ExpandAllSideEffect = ui.viewmodels.SharedInstanceHolder2

/** Search stopped: the field loses the focus; the to-do list restores its columns. */
internal typealias UnfocusSearch = ui.viewmodels.SharedInstanceHolder3
internal typealias ResetFiltersSideEffect = ui.viewmodels.SharedInstanceHolder3

/** Refresh: the query is cleared. */
typealias ClearSearch = ui.viewmodels.DefaultState

/** Whether search is possible (the list has tasks). */
typealias SearchEnabledChanged = ui.viewmodels.SyncFlag

/** A filter was chosen or reset. */
typealias ApplyFilterSideEffect = ui.viewmodels.TaskFilterAdapter

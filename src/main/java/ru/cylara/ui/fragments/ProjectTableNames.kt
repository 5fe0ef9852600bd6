package ru.cylara.ui.fragments

import app.deeplink.SwipeDragCallback
import app.deeplink.TaskRangeProvider
import ui.viewmodels.ProjectFilterViewModel

// The names the table screen reads on the project filter's view model and its own members, each the same thing
// they hold under their own name.

/** The search text of the project screen's toolbar. */
val ProjectFilterViewModel.projection get() = searchQuery

/** The filter's state (searching, filter). */
val ProjectFilterViewModel.ui get() = state

/** The filter's side effects. */
val ProjectFilterViewModel.actions get() = events

/** Hands [action] to the filter's queue. */
fun ProjectFilterViewModel.dispatch(action: ProjectFilterViewModel.Action) {
    searchEvents.trySend(action)
}

/** Where the drag callback asks for the order after a move (the table's adapter). */
internal var SwipeDragCallback.adapter: TaskRangeProvider?
    get() = diffHelper
    set(value) {
        diffHelper = value
    }

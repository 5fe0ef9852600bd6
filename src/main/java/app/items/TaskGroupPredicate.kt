/*
 * Matches only no-deadline-tasks items; the list and position are ignored.
 */
package app.items

import app.ui.items.ShowNoDeadlineTasksItem

private val TaskGroupPredicate: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is ShowNoDeadlineTasksItem
}

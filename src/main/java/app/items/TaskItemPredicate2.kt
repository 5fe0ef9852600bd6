/*
 * Matches only task table items; the item list and position are ignored.
 */
package app.items

import app.ui.items.TaskTableItem

private val TaskItemPredicate2: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is TaskTableItem
}

/*
 * Delegate-matching predicate that accepts only StartGlobalSearchItem rows and ignores the list
 * and position.
 */
package app.items

import app.ui.items.StartGlobalSearchItem

val TaskItemPredicate: (Any, List<Any>, Int) -> Boolean = { item, items, position ->
    item is StartGlobalSearchItem
}

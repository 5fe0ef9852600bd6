/*
 * Delegate-matching predicate that accepts only ProjectStatusItem rows and ignores the list and
 * position.
 */
package app.items

import app.ui.items.ProjectStatusItem

val ItemTypePredicate: (Any, List<Any>, Int) -> Boolean = { item, items, _ ->
    item is ProjectStatusItem
}

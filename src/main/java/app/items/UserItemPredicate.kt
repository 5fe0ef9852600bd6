/*
 * Accepts only empty category search result items; the list and position are unused.
 */
package app.items

import app.ui.items.EmptyCategorySearchResultItem

val UserItemPredicate: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is EmptyCategorySearchResultItem
}

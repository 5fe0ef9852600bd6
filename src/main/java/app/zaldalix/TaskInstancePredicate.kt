/*
 * Singleton predicate that returns true only for SelectableProjectItem instances, so null gives
 * false.
 */
package app.zaldalix

import app.ui.items.SelectableProjectItem

object TaskInstancePredicate : (Any?) -> Boolean {

    override fun invoke(item: Any?) =
        item is SelectableProjectItem
}

/*
 * Selects a row only if it is a TaskFileItem; the list and the index are ignored.
 */
package app.checklist

import app.ui.items.TaskFileItem

object TaskItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, idx: Int): Boolean = item is TaskFileItem
}

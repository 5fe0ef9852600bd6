/*
 * Item-type check that accepts only a SearchCategoryHeaderItem as its first argument and ignores
 * the other two.
 */
package app.items

import app.ui.items.SearchCategoryHeaderItem

object TaskItemPredicate3: (Any, Any, Any) -> Boolean {
    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any
    ) = p1 is SearchCategoryHeaderItem
}

/*
 * Delegate matcher that accepts any ProjectStatusItem, ignoring the list and position.
 */
package app.items

import app.ui.items.ProjectStatusItem

object ItemTypeMatcher : Function3<Any, List<Any>, Int, Boolean> by ({ item, items, position ->
	item is ProjectStatusItem
})

/*
 * Delegate matcher that accepts any ZeroDataItem, ignoring the list and position.
 */
package app.items

import app.ui.items.ZeroDataItem

object TaskTypeMatcher : Function3<Any, List<Any>, Int, Boolean> by ({ item, items, position ->
    item is ZeroDataItem
})

/*
 * Orders task items by ascending sortIndex, using compareValues.
 */
package ui.viewmodels

import app.ui.items.TaskItem

internal class SortKeyComparator : Comparator<TaskItem> {
    override fun compare(item: TaskItem, otherItem: TaskItem): Int {
        return compareValues(item.sortIndex, otherItem.sortIndex)
    }
}

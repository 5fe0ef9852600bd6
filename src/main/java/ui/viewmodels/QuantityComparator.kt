/*
 * Orders task detail items by their task's sortOrder, delegating the comparison to
 * ComparisonUtils.
 */
package ui.viewmodels

import app.ui.items.TaskDetailsItem
import app.util.ComparisonUtils

class QuantityComparator : Comparator<TaskDetailsItem> {
    override fun compare(left: TaskDetailsItem, right: TaskDetailsItem): Int {
        return ComparisonUtils.compare(left.task.sortOrder, right.task.sortOrder)
    }
}

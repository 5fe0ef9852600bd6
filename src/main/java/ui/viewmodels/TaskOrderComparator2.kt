/*
 * Orders task table rows by planned date alone via ComparisonUtils.compareDates; no other field
 * breaks ties.
 */
package ui.viewmodels

import app.ui.items.TaskTableItem
import app.util.ComparisonUtils

class TaskOrderComparator2 : Comparator<TaskTableItem> {
    override fun compare(a: TaskTableItem, b: TaskTableItem): Int {
        return ComparisonUtils.compareDates(a.planDate, b.planDate)
    }
}

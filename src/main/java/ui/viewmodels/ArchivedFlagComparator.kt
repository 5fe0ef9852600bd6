/*
 * Orders task table items by checklist flag, comparing the negated hasChecklist values through
 * ComparisonUtils.
 */
package ui.viewmodels

import app.ui.items.TaskTableItem
import app.util.ComparisonUtils

class ArchivedFlagComparator : Comparator<TaskTableItem> {
    override fun compare(left: TaskTableItem, right: TaskTableItem): Int {
        return ComparisonUtils.compare(!left.hasChecklist, !right.hasChecklist)
    }
}

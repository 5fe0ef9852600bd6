/*
 * Orders task detail items by their task's sortOrder, smallest first.
 */
package ui.viewmodels

import app.ui.items.TaskDetailsItem

class TaskOrderComparator3 : Comparator<TaskDetailsItem> {
    override fun compare(o1: TaskDetailsItem, o2: TaskDetailsItem): Int {
        return compareValues(o1.task.sortOrder, o2.task.sortOrder)
    }
}

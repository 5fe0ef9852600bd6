/*
 * Orders items by their task's sortOrder; each item must be a TaskDetailsItem or the cast throws.
 */
package ui.viewmodels

import app.ui.items.TaskDetailsItem

class TaskPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val task1 = o1 as TaskDetailsItem
        val task2 = o2 as TaskDetailsItem
        val p1 = task1.task.sortOrder
        val p2 = task2.task.sortOrder
        return compareValues(p1, p2)
    }
}

/*
 * Orders elements by their task's sortOrder, ascending; each element is cast to TaskDetailsItem,
 * so other types throw ClassCastException.
 */
package ui.viewmodels

import app.ui.items.TaskDetailsItem
import java.util.Comparator

class TaskOrderComparator4<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TaskDetailsItem).task.sortOrder, (o2 as TaskDetailsItem).task.sortOrder)
    }
}

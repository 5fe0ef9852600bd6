/*
 * Orders TaskTableItem values by taskName; compareValues ranks a null name first.
 */
package ui.viewmodels

import app.ui.items.TaskTableItem

class TaskOrderComparator : Comparator<TaskTableItem> {

    override fun compare(
        o1: TaskTableItem,
        o2: TaskTableItem
    ): Int = compareValues(o1.taskName, o2.taskName)
}

package ui.viewmodels

import app.tasks.ui.ItemState
import app.ui.items.TaskItem

/**
 * Orders the tasks of one project: open tasks before done ones, then by plan date, then by the
 * task's place in its list.
 */
class TaskItemComparator : Comparator<TaskItem> {
    override fun compare(o1: TaskItem, o2: TaskItem): Int =
        compareValuesBy(o1, o2, { it.state == ItemState.DONE }, { it.planDate }, { it.sortIndex })
}

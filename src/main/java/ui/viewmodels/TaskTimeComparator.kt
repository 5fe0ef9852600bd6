/*
 * Orders task rows by assigneeId in ascending natural order through compareValues.
 */
package ui.viewmodels

import app.ui.items.TaskTableItem
import java.util.Comparator

class TaskTimeComparator<T> : Comparator<TaskTableItem> {
    override fun compare(o1: TaskTableItem, o2: TaskTableItem) = compareValues(o1.assigneeId, o2.assigneeId)

}

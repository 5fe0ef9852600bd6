package helpers

import items.TaskListItem
import ru.cylara.core.ui.model.RepeatType

/** Checks on a task row. */
object TaskHelpers {
    /** Whether the row's task repeats (its repeat type is not NEVER). */
    @JvmStatic
    fun isRepeating(item: TaskListItem): Boolean = item.task.repeatTypeId != RepeatType.NEVER.typeId
}

package tasks

import app.ui.items.TaskTableItem
import ru.cylara.core.ui.model.RepeatType

/** The table row's task repeats (its repeat type is not "never"). */
fun isRepeating(item: TaskTableItem): Boolean = item.repeatTypeId != RepeatType.NEVER.typeId

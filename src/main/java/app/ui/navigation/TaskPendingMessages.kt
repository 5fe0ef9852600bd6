package app.ui.navigation

import app.ui.items.TaskDetailsItem
import ru.cylara.core.ui.model.RepeatType

/** A repeating task: a done one still has repeats to come. */
val TaskDetailsItem.hasPendingMessages: Boolean get() = task.repeatTypeId != RepeatType.NEVER.typeId

package items

import app.ui.items.TaskDetailsItem
import org.threeten.bp.LocalDateTime

/** A task row whose state mark the status resolvers (SharedHelpers.resolveItemStatus) work out. */
typealias TaskListItem = TaskDetailsItem

/** The row's done (fact) date. */
val TaskListItem.doneDate: LocalDateTime? get() = factDate

/** The moment the row's state is worked out for: now. */
val TaskListItem.currentDate: LocalDateTime? get() = LocalDateTime.now()

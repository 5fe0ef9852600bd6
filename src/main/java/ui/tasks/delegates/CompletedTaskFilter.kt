/*
 * Item matcher that accepts only TaskItem instances and ignores the list and position.
 */
package ui.tasks.delegates

import app.ui.items.TaskItem

@Suppress("FunctionName")
internal val CompletedTaskFilter: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is TaskItem }

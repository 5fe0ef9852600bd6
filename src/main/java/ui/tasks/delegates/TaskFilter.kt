/*
 * Item matcher that accepts only NoSuitableTasksItem instances, whatever the list or position.
 */
package ui.tasks.delegates

import app.ui.items.NoSuitableTasksItem

@Suppress("FunctionName")
internal val TaskFilter: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is NoSuitableTasksItem }

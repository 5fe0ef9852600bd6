package ui.tasks.delegates

import app.ui.items.TodoColumnHeaderItem

@Suppress("FunctionName")
internal val StatusFilter: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is TodoColumnHeaderItem }

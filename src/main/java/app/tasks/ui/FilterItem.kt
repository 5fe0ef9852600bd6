package app.tasks.ui

/** One choice of a filter chip's menu: its [title] and the menu item id that names the choice. */
data class FilterItem(val title: String, val menuResId: Int)

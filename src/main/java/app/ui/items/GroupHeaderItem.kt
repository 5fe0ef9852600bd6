package app.ui.items

/** A project's group header in a task list is the TasksHeaderItem. */
typealias GroupHeaderItem = TasksHeaderItem

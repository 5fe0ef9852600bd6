package ui.items

/** The dashboard's project header row is the task list's project header. */
typealias ProjectHeaderItem = app.ui.items.TasksHeaderItem

package items

/** The task row of the project views, under the name the board screen imports. */
typealias TaskDetailsItem = app.ui.items.TaskDetailsItem

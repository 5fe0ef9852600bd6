package app.ui.navigation

/** The rows a drag reorders: the list items of a task list (the name the order listener uses). */
typealias TaskCardItem = app.views.ListItem

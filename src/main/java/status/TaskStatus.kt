package status

/** The state mark a task row shows, under the name the status resolvers in app.ui.SharedHelpers use. */
typealias TaskStatus = app.tasks.ui.ItemState

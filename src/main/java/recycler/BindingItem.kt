package recycler

/** A row of the task lists, under the name the calendar screen uses. */
typealias BindingItem = app.views.ListItem

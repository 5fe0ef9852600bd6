package models

/** A project column as a row of the quick-add column choice (item_status). */
typealias ProjectColumnItem = app.ui.items.ProjectStatusItem

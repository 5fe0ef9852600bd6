package decorations

/** The list divider the drill-down list draws between rows. */
typealias DividerItemDecoration = app.ui.decor.ListDividerDecoration

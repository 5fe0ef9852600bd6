package app.listeners

/** The dashboard quick-add sheet's clicks by kind (see [app.zaldalix.QuickAddClickListener]). */
typealias ClickActionListener = app.zaldalix.QuickAddClickListener

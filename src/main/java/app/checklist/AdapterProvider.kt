package app.checklist

/** What the drill-down list's rows and group headers report (see [TaskDetailsAdapter]). */
typealias AdapterProvider = childlist.ChildListFragment.Listener

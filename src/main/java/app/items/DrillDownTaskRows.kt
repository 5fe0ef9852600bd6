package app.items

import swipe.SwipeViewBinder

/** The drill-down list's task rows (the form [app.checklist.TaskDetailsAdapter] calls). */
fun TaskItemDelegate(listener: tasklist.TaskItemDelegate.Listener, swipeBinder: SwipeViewBinder) =
    tasklist.TaskItemDelegate(listener, swipeBinder)

package ui.viewmodels

/** The effect that opens the assignee choice for a task (TaskEffect), as the search screen names it. */
typealias OpenTask = TaskEffect

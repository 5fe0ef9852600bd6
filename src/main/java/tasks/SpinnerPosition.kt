package tasks

/** The project view the spinner shows, as the project view model names it. */
typealias SpinnerPosition = ProjectViewType

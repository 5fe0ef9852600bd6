package tasks

/**
 * The default view of a project, as the type selector offers it. [viewName] is the name the
 * project stores (its default view): ordinals 0 to 2 are free, 3 and 4 need premium.
 */
enum class TaskType(val viewName: String) {
    TODO_LIST("ToDoList"),
    BOARD("Board"),
    TABLE("Table"),
    CALENDAR("Calendar"),
    TRACKER("Tracker");

    val value: String
        get() = viewName
}

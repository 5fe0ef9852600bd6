package viewsupport

/** Where a TaskPlanDateView is shown: in a task list row or on the task's details screen. */
enum class TaskLocation {
    LIST,
    DETAILS,
}

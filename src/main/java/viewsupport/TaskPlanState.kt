package viewsupport

/** The look of a TaskPlanDateView; the view's taskPlanState attribute is an index into this. */
enum class TaskPlanState {
    DEFAULT,
    COMPLETED,
    PLANNED,
    OVERDUE,
}

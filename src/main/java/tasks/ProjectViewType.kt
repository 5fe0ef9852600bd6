package tasks

/**
 * The views of one project, in the order the view-type spinner lists them (after its leading
 * divider, so a type's spinner position is its ordinal plus one).
 */
enum class ProjectViewType {
    ToDo,
    Table,
    Board,
    Calendar,
    Tracker,
}

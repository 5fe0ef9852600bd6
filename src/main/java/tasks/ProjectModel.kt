package tasks

/**
 * What a pick in the selection dialog changes in a task; the name is sent back as the result type.
 */
enum class ProjectModel {
    OWNER,
    PROJECT,
    PROJECT_STATUS,
    ASSIGNEE,
    REPEAT_TYPE,
}

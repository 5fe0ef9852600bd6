package app.views

/**
 * What a TextItem's name stands for: a project or a task (its payload).
 */
enum class ItemKind : TextPayload {
    PROJECT,
    TASK,
}

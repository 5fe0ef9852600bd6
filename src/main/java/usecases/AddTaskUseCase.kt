package usecases

/**
 * Adds a task to a project. priority is the repeat type id (the quick-add dialogs pass it there);
 * description names the task's column (status); without it the
 * project's first column is taken. notify gives the task to the current user.
 */
interface AddTaskUseCase {
    suspend fun addTask(
        title: String,
        projectName: String,
        priority: Int? = null,
        deadline: Long? = null,
        description: String? = null,
        notify: Boolean = false
    )

    /** A quick-added task goes to the current user. */
    suspend fun submit(name: String, projectId: String, isQuickAdd: Boolean) =
        addTask(name, projectId, notify = isQuickAdd)
}

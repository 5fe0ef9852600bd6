package ui.viewmodels

import app.collections.prepared

internal class AddTasksCoroutine(
    private val taskIds: List<String>?,
    private val owner: QuickAddTaskViewModel,
    private val projectIdArg: String,
    private val positionArg: Int?,
    private val dueDateArg: Long?,
) {
    suspend fun run() {
        val names = taskIds.prepared()
        names.forEach {
            owner.repository.addTask(it, projectIdArg, positionArg, dueDateArg, owner.projectId)
        }
        // Sent once after all adds, including for an empty list. The flag counts the ids left by
        // prepared(), so two ids give true and one gives false.
        owner.actions.trySend(QuickAddTaskViewModel.Action.SetTaskAdded(names.size > 1))
    }
}

/*
 * Marks a task deleted through the interactor and resets the side-effect event to IdleEvent only
 * when that call reports true; a false result leaves the event unchanged.
 */
package ui.viewmodels

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun EditTaskViewModel.deleteProjectTaskCoroutine(projectId: String, taskId: String) {
    // coroutineScope makes the caller wait for the async block and rethrows any failure from it.
    coroutineScope {
        awaitAll(
            async {
                val response = deleteTaskInteractor.markTaskDeleted(projectId, taskId)
                if (response) {
                    sideEffectEvents.value = EditTaskViewModel.UiEvent.IdleEvent
                }
            }
        )
    }
}

/*
 * Runs a task update in the given scope. It sends UpdateStarted to the userPreferences channel,
 * saves the new state through projectRepository, posts a comment built from the old and new states
 * through fileSync, and then sends UpdateFinished.
 */
package app.deeplink

import data.model.ProjectTaskDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import domain.CalendarRepository
import domain.ChangeProjectTaskUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.preferences.Preferences

class DBUpdateManager(
    val scope: CoroutineScope,
    val userPreferences: Channel<Preferences>,
    val taskRepository: CalendarRepository,
    val projectRepository: ChangeProjectTaskUseCase,
    val fileSync: CommentRemoteSource,
    val taskSync: SessionRemoteSource,
) {
    fun updateTaskWithDiff(
        newState: ProjectTaskDTO,
        oldState: ProjectTaskDTO,
    ) {
        // The call returns at once while these steps run in order inside the launched coroutine,
        // so UpdateFinished is not sent if an earlier step throws.
        scope.launch {
            userPreferences.send(Preferences.UpdateStarted)
            projectRepository.updateTask(newState)
            fileSync.postComment(oldState, newState)
            userPreferences.send(Preferences.UpdateFinished)
        }
    }
}

package app.deeplink

import data.model.ProjectTaskDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import domain.CalendarRepository
import domain.ChangeProjectTaskUseCase
import channel.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.preferences.Preferences

class DBUpdateManager(
    private val scope: CoroutineScope,
    private val userPreferences: e_2<Preferences>,
    private val taskRepository: CalendarRepository,
    val projectRepository: ChangeProjectTaskUseCase,
    private val fileSync: CommentRemoteSource,
    val taskSync: SessionRemoteSource,
) {
    fun updateTaskWithDiff(
        oldState: ProjectTaskDTO,
        newState: ProjectTaskDTO,
    ) {
        // Returns before the update runs; an exception goes to the scope's handling, not to the
        // caller.
        scope.launch {
            // UpdateFinished is sent only if both calls complete; a thrown exception leaves
            // UpdateStarted as the last event.
            userPreferences.n(Preferences.UpdateStarted)
            projectRepository.updateTask(oldState)
            fileSync.postComment(newState, oldState)
            userPreferences.n(Preferences.UpdateFinished)
        }
    }
}

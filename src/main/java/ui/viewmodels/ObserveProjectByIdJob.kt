/*
 * Streams one project for the current user and reports each update as a loaded event, or an effect
 * when the project is hidden.
 */
package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal suspend fun observeProjectByIdJob(viewModel: ProjectViewModel, projectId: String) {
    // The current user's id, fetched once before observing starts.
    val ownerId = viewModel.columnApi.getUserInfo().userId
    // Hide deleted projects and projects the current user neither owns nor belongs to
    val projectEvents = viewModel.projectApi.observeProject(projectId)
        .map {
            when {
                it == null || it.status == "deleted" -> {
                    null
                }
                // Example: a user listed among the project's users but not its owner still passes.
                it.ownerId != ownerId && !it.users.map { user -> user.userId }.contains(ownerId) -> {
                    null
                }
                else -> it
            }
        }.flowOn(Dispatchers.IO)

    // Suspends until the project flow ends; filtering runs on IO, while sending runs in the
    // caller's context.
    projectEvents.collect {
        if (it == null) {
            // A null result covers deleted, missing and foreign projects alike.
            viewModel.effectChannel.trySend(InstanceHolder)
        } else {
            viewModel.eventChannel.trySend(ProjectViewModel.ProjectEvent.ProjectLoadedEvent(it))
        }
    }
}

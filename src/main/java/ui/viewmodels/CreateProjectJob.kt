/*
 * Creates a project from the form fields and the selected team member, and stores it both remotely
 * and for sync. It then waits for the first message event, reports ProjectCreated and logs
 * analytics.
 */
package ui.viewmodels

import app.project.model.ProjectData
import app.ui.items.TeamMemberItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onStart
import tasks.SwatchColor

class CreateProjectJob(
    private val viewModel: CreateProjectViewModel,
    private val name: String,
    private val description: String,
    private val startDate: String,
    private val isPublic: Boolean,
    private val creator: SwatchColor
) {

    suspend fun run(scope: CoroutineScope) {
        // Throws if nothing is selected or the selection is not a TeamMemberItem; its userId
        // becomes the owner.
        val member = viewModel.selectedProjectView.value!! as TeamMemberItem
        val projectRequest = ProjectData(
            viewModel.tempId, name, description,
            member.userId, startDate, isPublic,
            creator.value
        )
        viewModel.taskRepository.createProject(projectRequest)
        viewModel.syncManager.saveTask(projectRequest)
        // The refresh request is sent by onStart, once collection of the message channel begins.
        viewModel.messageEvents.receiveAsFlow().onStart {
            viewModel.refreshEvents.trySend(Unit)
        }.collect {
            viewModel.eventsLiveData.value = CreateProjectViewModel.CreateProjectEvent.ProjectCreated(projectRequest.projectId)
            viewModel.analytics.logEvent(
                "New Project Success", mapOf("Default View" to startDate,
                    "Count Users" to (viewModel.projectDetailsView.value?.members?.size.toString()))
            )
            // Cancelling the caller's scope stops the otherwise endless collect after the first
            // message.
            scope.cancel()
        }
    }
}

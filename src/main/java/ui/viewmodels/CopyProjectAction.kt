/*
 * Copies a project through the task store and reports the outcome on the view model's event
 * channel. The error branch also stores the payload in errorText, so the payload must be a String
 * there or the cast throws.
 */
package ui.viewmodels

class CopyProjectAction(
    private val viewModel: ProjectViewModel,
    private val projectId: String
) {
    suspend fun run() {
        viewModel.taskStore.copyProject(projectId).run {
            if (isError) viewModel.apply {
                viewModel.errorText = payload as String
                eventChannel.trySend(ProjectViewModel.ProjectEvent.DismissEvent)
            } else {
                viewModel.apply {
                    eventChannel.trySend(
                        ProjectViewModel.ProjectEvent.ErrorEvent(
                            message
                        )
                    )
                }
            }
        }
    }
}

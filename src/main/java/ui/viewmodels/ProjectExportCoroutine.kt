/*
 * Runs the project export and sends a confirm event on error, otherwise the result's message.
 */
package ui.viewmodels

internal suspend fun ProjectViewModel.exportProject(projectId: String) {
    val result = exportProjectUseCase.export(projectId)
    when {
        result.isError -> eventChannel.trySend(ProjectViewModel.ProjectEvent.ConfirmEvent)
        else -> eventChannel.trySend(ProjectViewModel.ProjectEvent.MessageEvent(result.message))
    }
}

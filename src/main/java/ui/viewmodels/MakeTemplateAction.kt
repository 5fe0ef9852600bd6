/*
 * Passes 1 and the project id to makeTemplate and publishes the result through mutableError.
 */
package ui.viewmodels

class MakeTemplateAction(
    private val viewModel: ProjectDetailsViewModel,
    private val projectId: String
) {
    suspend fun run() {
        viewModel.mutableError.value = viewModel.projectMemberRepository.makeTemplate(1, projectId)
    }
}

/*
 * Counts the repository entries whose projectId matches and sends that count plus one as
 * SetColumnsCount; three matches give 4.
 */
package ui.viewmodels

class GetColumnCountAction(
    private val viewModel: ProjectBoardAddColumnViewModel,
    private val projectId: String
) {
    suspend fun run() {
        viewModel.commands.trySend(
            ProjectBoardAddColumnViewModel.Action.SetColumnsCount(
                viewModel.projectRepository.getAll().filter { it.projectId == projectId }.size + 1
            )
        )
    }
}

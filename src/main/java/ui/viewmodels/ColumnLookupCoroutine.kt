/*
 * Looks up the project's column whose projectColumnId equals columnName and sends a SelectColumn
 * command for it.
 */
package ui.viewmodels

class ColumnLookupCoroutine(private val viewModel: ProjectBoardAddColumnViewModel, private val projectId: String, private val columnName: String) {


    suspend operator fun invoke() {
    val columns = viewModel.projectRepository.getColumns().filter {
        it.projectId == projectId
    }
    // If no column's ID matches columnName, no command is sent.
    val column = columns.firstOrNull { it.projectColumnId == columnName }
    if (column != null) {
        viewModel.commands.trySend(ProjectBoardAddColumnViewModel.Action.SelectColumn(column))
    }
}}

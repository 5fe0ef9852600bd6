/*
 * Finds the name of the column matching both projectId and columnId and sends it, or null when
 * none matches.
 */
package ui.viewmodels

internal suspend fun QuickAddTaskViewModel.getColumnName(projectId: String, columnId: String) {
    val columnName = projectRepository.getColumns()
        .filter { it.projectId == projectId }
        .find { it.projectColumnId == columnId }
        ?.name

    actions.send(QuickAddTaskViewModel.Action.SetColumnName(columnName))
}

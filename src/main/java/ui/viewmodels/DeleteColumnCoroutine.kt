/*
 * Deletes a column, moves later columns of the same project up one place, saves the changed order,
 * then sends MarkDone(1).
 */
package ui.viewmodels

// Coroutine: Delete column
suspend fun ProjectBoardAddColumnViewModel.deleteColumn(columnId: String, projectId: String) {
    val columns = projectRepository.getColumns().filter { it.projectId == projectId }
    val toBeDeletedColumn = columns.firstOrNull { it.projectColumnId == columnId }
    // Null when this project has no column with columnId, and then every remaining column keeps
    // its index.
    val postDeletedIndex = toBeDeletedColumn?.sortIndex

    columnRepository.deleteColumn(columnId)

    val remainingColumns = projectRepository.getColumns().filter { it.projectId == projectId }

    // Columns after the deleted one move up by one place
    val newColumnOrders = remainingColumns.mapIndexed { index, column ->
        when {
            postDeletedIndex != null && column.sortIndex > postDeletedIndex -> {
                // Example: after deleting sortIndex 2 from columns 0 to 4, columns 3 and 4 become
                // 2 and 3.
                column.copy(sortIndex = column.sortIndex - 1)
            }

            else -> {
                column
            }
        }
    }
    // Pairs each remaining column with its renumbered copy at the same position.
    val updateRequest = remainingColumns.mapIndexed { index, item ->
        val newItem = newColumnOrders[index]
        item.toUpdateEvent(newItem)
    }
    taskRepository.updateColumnsOrder(updateRequest, newColumnOrders)
    commands.send(ProjectBoardAddColumnViewModel.Action.MarkDone(1))
}

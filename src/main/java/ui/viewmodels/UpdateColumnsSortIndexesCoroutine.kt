/*
 * Moves a board column to a new position and renumbers every column's sortIndex from 1 in the new
 * order. It then saves one update command per old and new column pair, together with the
 * renumbered list.
 */
package ui.viewmodels

import app.util2.CommonUtils
import data.model.ProjectColumnDTO
import sync.commands.ProjectColumnCommand

internal suspend fun ProjectBoardViewModel.updateColumnsSortIndexes(fromPosition: Int, toPosition: Int) {
    val columnForMove = columns[fromPosition].copy(
        sortIndex = toPosition + 1
    )

    val columns = ArrayList(columns).apply {
        removeAt(fromPosition)
        add(toPosition, columnForMove)
    }

    val updatedColumns = ArrayList<ProjectColumnDTO>()

    // Example: moving index 0 to 2 in [A, B, C] gives [B, C, A], with sortIndex 1, 2 and 3.
    columns.forEachIndexed { index, columnDTO ->
        updatedColumns.add(
            columnDTO.copy(
                sortIndex = index + 1
            )
        )
    }

    val changes = ArrayList<ProjectColumnCommand>()
    // The old list is reordered the same way so each old column pairs with its new copy by index.
    val oldColumns = ArrayList(this.columns).apply {
        add(toPosition, removeAt(fromPosition))
    }
    val newColumns = updatedColumns

    this.columns.forEachIndexed { index, _ ->
        changes.add(CommonUtils.toUpdateEvent(oldColumns[index], newColumns[index]))
    }

    createProjectColumnsUseCase.saveNewSortIndexes(changes, updatedColumns)
}

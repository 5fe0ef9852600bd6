/*
 * Renames a board column and moves it to a new sort index, then sends a done action carrying that
 * index. When the index changes, the other columns between the old and new positions are shifted
 * by one, and the repository receives one update command per column together with the rebuilt
 * list.
 */
package ui.viewmodels

import data.model.ProjectColumnDTO
import sync.commands.ProjectColumnCommand

suspend fun ProjectBoardAddColumnViewModel.updateColumn(columnTitle: String, sortIndex: Int, boardId: String, columnId: String) {
    val cols = projectRepository.getAll().filter { it.projectId == boardId }
    val col = cols.firstOrNull { it.projectColumnId == columnId }!!
    val updatedCol = col.copy(name = columnTitle, sortIndex = sortIndex)
    taskRepository.update(col, updatedCol)
    // When only the name changes, the single update is stored and no reorder is sent.
    if (col.sortIndex != sortIndex) {
        val oldCols = cols.toMutableList().apply { removeAll { c -> c.projectColumnId == columnId } }
        val newCols = mutableListOf<ProjectColumnDTO>()
        val colIndex = col.sortIndex
        if (colIndex > sortIndex) {
            // Moving up closes the gap from below: moving a column from 4 to 2 turns the columns
            // at 2 and 3 into 3 and 4.
            for (i in oldCols.indices) if (oldCols[i].sortIndex >= sortIndex && oldCols[i].sortIndex < colIndex) newCols.add(oldCols[i].copy(sortIndex = oldCols[i].sortIndex + 1)) else newCols.add(oldCols[i])
        } else if (colIndex < sortIndex) {
            // Moving down shifts the columns after the old slot back by one, so 1 to 3 turns 2 and
            // 3 into 1 and 2.
            for (i in oldCols.indices) if (oldCols[i].sortIndex > colIndex && oldCols[i].sortIndex <= sortIndex) newCols.add(oldCols[i].copy(sortIndex = oldCols[i].sortIndex - 1)) else newCols.add(oldCols[i])
        }
        // The moved column goes into list position sortIndex - 1, so sortIndex 2 lands at position
        // 1.
        newCols.add(updatedCol.sortIndex - 1, updatedCol)
        val events = mutableListOf<ProjectColumnCommand>()
        // Pairs each old column, sorted by name, with the new column that has the same id.
        cols.sortedWith(PositionComparator()).forEach { col -> events.add(toUpdateEvent(col, newCols.first { it.projectColumnId == col.projectColumnId })) }
        taskRepository.reorder(events, newCols)
    }
    commands.trySend(ProjectBoardAddColumnViewModel.Action.MarkDone(sortIndex))
}

/* Orders columns by name. */
private class PositionComparator : Comparator<ProjectColumnDTO> {
    override fun compare(x: ProjectColumnDTO, y: ProjectColumnDTO): Int =
        compareValues(x.name, y.name)
}

/*
 * Turns the columns whose projectId equals columnId into status items and marks as selected the
 * one whose projectColumnId equals projectId. It sorts them by position and sends them as a
 * SetColumns action.
 */
package ui.viewmodels

import app.ui.items.ProjectStatusItem
import ui.mappers.toStatusItem

internal suspend fun QuickAddTaskViewModel.loadColumns(columnId: String) {
    val columns = projectRepository.getColumns()
        .filter { column -> column.projectId == columnId }
        .map { column ->
            if (column.projectColumnId == projectId) {
                column.toStatusItem(isSelected = true)
            } else {
                column.toStatusItem(isSelected = false)
            }
        }
    val statuses = columns.sortedWith(ColumnOrderComparator())
    actions.send(QuickAddTaskViewModel.Action.SetColumns(statuses))
}

/**
 * Sorts ascending by position, and sortedWith keeps ties in their original order.
 */
private class ColumnOrderComparator : Comparator<ProjectStatusItem> {
    override fun compare(
        firstColumn: ProjectStatusItem,
        secondColumn: ProjectStatusItem
    ): Int {
        return compareValues(firstColumn.position, secondColumn.position)
    }
}

/*
 * Builds the column list for one project from repository items sorted by sortIndex, then sends it
 * as one loaded event.
 */
package ui.viewmodels

import app.ui.items.ProjectStatusItem
import app.ui.items.toColumnItem
import app.views.ListItem

suspend fun ChangeColumnOrderViewModel.getColumns(
    projectModelName: String?,
    projectName: String,
    columnOrder: Int
) {
    val projects: MutableList<ProjectStatusItem> = projectRepository
        .getAll()
        .filter { it.projectId == projectName }
        .sortedWith { p0, p1 -> compareValues(p0.sortIndex, p1.sortIndex) }
        .map {
            val model = it
            // Only the item whose sortIndex equals columnOrder is flagged, e.g. columnOrder 2
            // flags the item at index 2.
            val entity = model.sortIndex == columnOrder
            it.toColumnItem(entity)
        }
        .toMutableList()

    // A null or empty model name appends a placeholder item at position size + 1, so three columns
    // give position 4.
    if (projectModelName.isNullOrEmpty()) {
        projects.add(
            ProjectStatusItem(
                "",
                projectName,
                "",
                projects.size + 1,
                true
            )
        )
    }

    eventChannelColumns.trySend(ChangeColumnOrderViewModel.ColumnsEvent.ColumnsLoadedEvent(projects))
}

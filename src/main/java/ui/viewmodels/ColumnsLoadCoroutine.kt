package ui.viewmodels

import app.ui.items.ProjectStatusItem
import app.ui.items.toColumnItem
import app.views.ListItem
import q5.b_2

suspend fun ChangeColumnOrderViewModel.getColumns(
    projectModelName: String?,
    projectName: String,
    columnOrder: Int
) {
    val projects: MutableList<ListItem> = projectRepository
        .getAll()
        .filter { it.projectId == projectName }
        .sortedWith { p0, p1 -> b_2.m(p0.sortIndex, p1.sortIndex) }
        .map {
            val model = it
            // Only the column whose sortIndex equals columnOrder is flagged; no match flags none.
            val entity = model.sortIndex == columnOrder
            it.toColumnItem(entity)
        }
        .toMutableList()

    // A null or empty model name appends one extra ProjectStatusItem built with projects.size + 1,
    // e.g. 4 after three columns.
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

    eventChannelColumns.trySend(ChangeColumnOrderViewModel.Event.ColumnsLoadedEvent(projects))
}

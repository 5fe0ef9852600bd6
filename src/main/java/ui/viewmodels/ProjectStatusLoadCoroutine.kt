/*
 * Loads the project's status items sorted by sortIndex and publishes them as selectable list
 * items.
 */
package ui.viewmodels

import app.ui.items.SelectableItem
import app.views.ListItem
import kotlin.jvm.internal.Intrinsics
import tasks.ProjectModel

suspend fun SelectableItemInTaskViewModel.getProjectStatuses(
    projectName: String,
    selectedProjectTaskStatus: String
) {
    val model = dateRepository.getAll()
        .filter { it.projectId == projectName }
        .sortedWith { p0, p1 ->
            Intrinsics.compare(
                p0.sortIndex,
                p1.sortIndex
            )
        }

    // Only the status whose projectColumnId equals selectedProjectTaskStatus is marked selected.
    val projects: List<ListItem> = model.map {
        SelectableItem(
            it.projectColumnId,
            it.name,
            it.projectColumnId == selectedProjectTaskStatus,
            ProjectModel.PROJECT_STATUS
        )
    }
    // Replaces the published list as a whole.
    columns.value = projects
}

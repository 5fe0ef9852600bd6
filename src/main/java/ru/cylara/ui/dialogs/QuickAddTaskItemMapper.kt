/*
 * Copies a project item, marking it selected only when its project id equals the dialog view
 * model's selectedProjectId.
 */
package ru.cylara.ui.dialogs

import app.ui.items.SelectableProjectItem

class QuickAddTaskItemMapper(
    private val dialog: QuickAddTaskDashboardDialog
) : (SelectableProjectItem) -> SelectableProjectItem {

    override fun invoke(item: SelectableProjectItem) = SelectableProjectItem(
        projectId = item.projectId,
        name = item.name,
        isSelected = item.projectId == dialog.viewModel.selectedProjectId
    )
}

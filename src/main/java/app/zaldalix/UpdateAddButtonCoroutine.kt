package app.zaldalix

import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog
import ui.binding.QuickAddBinding

/**
 * Add stays disabled with no text, or while the default project id is blank.
 */
fun QuickAddTaskDashboardDialog.updateAddButton(
    binding: QuickAddBinding,
    hasText: Boolean
) {

    binding.addButton.isEnabled =

        if (!hasText) {

            false

        } else {

            viewModel
                .defaultProjectId
                .isNotBlank()
        }
}

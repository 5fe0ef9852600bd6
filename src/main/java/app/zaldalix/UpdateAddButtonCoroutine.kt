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

    binding.addTaskButton.isEnabled =

        if (!hasText) {

            false

        } else {

            viewModel
                .defaultProjectId
                .isNotBlank()
        }
}

/** Enables the add button as the name field's text comes and goes (see [updateAddButton]). */
class UpdateAddButtonCoroutine(
    private val binding: QuickAddBinding,
    private val dialog: QuickAddTaskDashboardDialog,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(hasText: Boolean) = dialog.updateAddButton(binding, hasText)
}

/*
 * Sets a checklist item's checked flag on a copy, merges the old and new items, then syncs the
 * copy.
 */
package ui.viewmodels

import data.model.ProjectTaskChecklistDTO

// --- Logic per Task Modification (Delegate ProfileRemoteSource & ApiRepository) ---

class ChecklistItemStateJob(private val task: ProjectTaskChecklistDTO, private val checked: Boolean, private val viewModel: EditTaskViewModel) {

    suspend operator fun invoke() {
        val updated = task.copy(
            checked = checked
        )

        viewModel.profileRemoteSource.mergeItems(task, updated)

        // Runs only after mergeItems returns without throwing.
        viewModel.apiRepository.syncTask(updated)
    }
}

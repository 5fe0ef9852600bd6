/*
 * Calls deleteItem on profileRemoteSource with the checklist item, then addChecklistItem on
 * apiRepository, then re-observes the loaded task if there is one.
 */
package ui.viewmodels

import data.model.ProjectTaskChecklistDTO

class AddChecklistItemCoroutine(
    private val viewModel: EditTaskViewModel,
    private val checklistItem: ProjectTaskChecklistDTO,
) {
    suspend fun run() {
        viewModel.profileRemoteSource.deleteItem(checklistItem)
        viewModel.apiRepository.addChecklistItem(checklistItem)
        viewModel.task.value?.let { viewModel.observeTask(it.taskId) }
    }
}

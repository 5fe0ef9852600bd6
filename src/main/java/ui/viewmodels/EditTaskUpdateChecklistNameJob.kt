/*
 * Renames a checklist item, which also marks it not done, then merges and saves it.
 */
package ui.viewmodels

import data.model.ProjectTaskChecklistDTO

internal suspend fun editTaskUpdateChecklistNameJob(originalTask: ProjectTaskChecklistDTO, newName: String, viewModel: EditTaskViewModel) {
    val checklistItem = originalTask.copy(name = newName, isDone = false)
    // Receives the original before the saved copy.
    viewModel.profileRemoteSource.mergeItems(originalTask, checklistItem)
    viewModel.apiRepository.saveChecklistItem(checklistItem)
}

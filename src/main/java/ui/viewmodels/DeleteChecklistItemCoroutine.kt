/*
 * Calls updateProfile with the item's project, task and checklist ids, deletes the item through
 * apiRepository, then re-observes the loaded task, if any.
 */
package ui.viewmodels

import data.model.ProjectTaskChecklistDTO

// Coroutine: Delete checklist item
suspend fun EditTaskViewModel.deleteChecklistItem(checklistItem: ProjectTaskChecklistDTO) {
    profileRemoteSource.updateProfile(
        checklistItem.projectId,
        checklistItem.taskId,
        checklistItem.checklistId
    )

    apiRepository.deleteChecklistItem(checklistItem)

    task.value?.let {
        observeTask(it.taskId)
    }
}

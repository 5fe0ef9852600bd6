/*
 * Marks one task in a project as deleted through the team repository.
 */
package ui.viewmodels

internal suspend fun DashboardDetailsViewModel.markTaskDeletedContinuation(projectId: String, taskId: String) =
    teamRepository.markTaskDeleted(projectId, taskId)

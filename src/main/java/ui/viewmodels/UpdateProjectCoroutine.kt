/*
 * Calls data.updateItem on the old project with false, then has projectUseCase replace it with the
 * new one.
 */
package ui.viewmodels

import app.project.model.ProjectData

suspend fun ProjectDetailsViewModel.updateProjectCoroutine(
    oldProject: ProjectData,
    newProject: ProjectData
) {
    data.updateItem(oldProject, false)
    projectUseCase.replaceTask(newProject, oldProject)
}

package ui.viewmodels

import ru.cylara.core.domain.model.ProjectDataDTO

suspend fun ProjectDetailsViewModel.updateProjectCoroutine(
    oldProject: ProjectDataDTO,
    newProject: ProjectDataDTO
) {
    // The old project is saved first, not marked pending for delete.
    data.saveProject(oldProject, shouldMarkPendingForDelete = false)
    projectRepository.updateProject(newProject, oldProject)
}

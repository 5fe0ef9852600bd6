/*
 * Changes the project owner, then fetches a tasks page for that owner using ownerName.
 */
package ui.viewmodels

suspend fun SelectOwnerViewModel.selectOwnerChangeOwner(ownerId: Int) {
  projectRepository.changeProjectOwner(ownerId, ownerName)
  projectService.fetchTasksPage(ownerId, ownerName)
}

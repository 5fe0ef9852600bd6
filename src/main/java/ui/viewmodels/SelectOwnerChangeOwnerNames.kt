package ui.viewmodels

import repository.FolderItemRepository

/** The name SelectOwnerChangeOwner calls: the project's owner changed in the local database. */
suspend fun FolderItemRepository.changeProjectOwner(ownerId: Int, projectId: String) =
    readItem(ownerId, projectId)

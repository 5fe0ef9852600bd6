/*
 * Puts projectId first in a list, appends the names returned by clearFolders, and passes the
 * combined list to the repository's deleteNames.
 */
package usecases.impl

import repository.FolderItemRepository
import usecases.SaveProjectsOrder

class SaveProjectsOrderImpl(private val repository: FolderItemRepository) : SaveProjectsOrder {
    override suspend fun deleteNames(list: List<String>) = repository.deleteNames(list)

    override suspend fun saveProjectOrder(projectId: String) {
        arrayListOf(projectId).apply {
            addAll(repository.clearFolders())
            deleteNames(this)
        }
    }
}

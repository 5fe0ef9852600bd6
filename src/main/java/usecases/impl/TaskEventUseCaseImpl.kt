/*
 * Passes task and user changes straight to the two repositories without further logic.
 */
package usecases.impl

import app.project.model.ProjectTaskIdsDto
import app.project.model.UserDto
import repository.FolderItemRepository
import repository.ItemRepository
import usecases.ChangeStore

class TaskEventUseCaseImpl(
    private val taskDao: FolderItemRepository,
    private val projectDao: ItemRepository
): ChangeStore {
    override suspend fun addMember(id: Int, stamp: String) {
        // The single id is wrapped in a one-element list together with the stamp.
        val itemIdStamp = ProjectTaskIdsDto(stamp, listOf(id))
        taskDao.removeItem(itemIdStamp)
    }

    override suspend fun saveUser(p: UserDto) {
        projectDao.insertItem(p)
    }
}

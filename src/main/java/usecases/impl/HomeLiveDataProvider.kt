/*
 * Exposes LiveData for the home screen: entry names are mapped through TaskItemsMapper and folder
 * names through ProjectItemsMapper into TextItem lists, while the session state LiveData is passed
 * through unchanged.
 */
package usecases.impl

import account.model.UserInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.views.ListItem
import usecases.HomeLiveDataSource
import repository.EntryDao
import repository.FolderItemRepository
import repository.SessionRepository

class HomeLiveDataProvider(
    private val sessionRepository: SessionRepository,
    private val folderItemRepository: FolderItemRepository,
    private val entryDao: EntryDao
) : HomeLiveDataSource {

    override fun getTasksLiveData(): LiveData<List<ListItem>> {
        return entryDao.observeNames()
            .map(TaskItemsMapper)
    }

    override fun getProjectsLiveData(): LiveData<List<ListItem>> {
        return folderItemRepository.getNameLiveData()
            .map(ProjectItemsMapper)
    }

    override fun getTaskItemsLiveData(): LiveData<List<UserInfo>> {
        // The cast checks only the LiveData type at runtime, not its element type.
        return sessionRepository.getStateLiveData() as LiveData<List<UserInfo>>
    }

}

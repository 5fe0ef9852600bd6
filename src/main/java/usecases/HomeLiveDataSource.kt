package usecases

import account.model.UserInfo
import androidx.lifecycle.LiveData
import app.views.ListItem

/**
 * Names of tasks and projects and the user rows, as LiveData lists.
 */
interface HomeLiveDataSource {
    fun getTasksLiveData(): LiveData<List<ListItem>>

    fun getProjectsLiveData(): LiveData<List<ListItem>>

    fun getTaskItemsLiveData(): LiveData<List<UserInfo>>
}

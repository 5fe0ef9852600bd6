/*
 * Turns three stored sources into the debug screen's LiveData lists: project ids and task ids
 * become SimpleTextItem rows tagged with their ItemType, and stored user records become User
 * values of id and name.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.map
import models.User
import repository.EntryDao
import repository.FolderItemRepository
import repository.ItemRepository
import ru.cylara.core.ui.adapters.ItemType
import ru.cylara.core.ui.adapters.SimpleTextItem

/** The debug screen's lists: the ids of the stored projects and tasks, and the stored users. */
class DebugViewModel(
    tasksSource: EntryDao,
    projectsSource: FolderItemRepository,
    usersSource: ItemRepository,
) : BaseViewModel() {

    val projects: LiveData<List<SimpleTextItem>> = projectsSource.getPrefsHandle()
        .map { list -> list.map { SimpleTextItem(it.projectId, ItemType.PROJECT) } }
        .asLiveData()

    /**
     * This chain has no asLiveData call, so observeNames must already give LiveData, and this map
     * is the LiveData transformation.
     */
    val tasks: LiveData<List<SimpleTextItem>> = tasksSource.observeNames()
        .map { ids -> ids.map { SimpleTextItem(it, ItemType.TASK) } }

    val users: LiveData<List<User>> = usersSource.getItemDao()
        .map { list -> list.map { User(it.userId, it.name) } }
        .asLiveData()
}

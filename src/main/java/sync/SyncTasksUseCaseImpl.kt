/*
 * Requests task data for a ProjectRef on the IO dispatcher, maps columns, tasks, per-project task
 * order, files and checklists, and hands them together as one TasksBatch to applyAction.
 */
package sync

import api.DatasetApi
import app.repository.SyncSource
import app.sync.model.ProjectRef
import batch.TasksBatch
import data.model.ProjectTasks
import app.sync2.toChecklistModel
import app.sync2.toColumnModel
import app.sync2.toFileModel
import app.sync2.toTaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.EntryDao
import sorting.TasksOrder

class SyncTasksUseCaseImpl(
    private val remoteSource: DatasetApi,
    private val taskRepository: EntryDao
) : SyncSource {

    override suspend fun fetchSync() {
        val id: String = ""
        withContext(Dispatchers.IO) {
            val requestModel = ProjectRef(id)
            val model: ProjectTasks = remoteSource.getAppTasks(requestModel)

            val projects = model.projectColumns.map { it.toColumnModel() }
            val tasks = model.projectTasks.map { it.toTaskModel() }
            // Project ids are uppercased, so "ab12" becomes "AB12". A null projectId throws
            // NullPointerException through !!, which ends the sync before applyAction runs. Null
            // taskIds become an empty list.
            val order = model.projectTasksOrder.map { item -> TasksOrder(item.projectId!!.uppercase(), item.taskIds.orEmpty()) }
            val files = model.projectTasksFiles.map { it.toFileModel() }
            // Only checklists may be absent as a whole, and a null list becomes empty.
            val checklists = model.projectTasksChecklists?.map { it.toChecklistModel() }.orEmpty()

            val data = TasksBatch(projects, tasks, order, files, checklists)
            taskRepository.applyAction(data)
        }
    }
}

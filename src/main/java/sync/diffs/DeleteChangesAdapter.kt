package sync.diffs

import sync.commands.DiffType
import sync.commands.FileCommand
import data.repository.TaskRepository
import datasource.ShareRemoteSource
import data.model.ProjectTaskFileDTO
import app.util.AppUtils

/**
 * fetchShare queues a DELETE FileCommand with just the file id. sendShare queues an INSERT with
 * the id, task, name, URL, link flag and document type.
 */
internal class DeleteChangesAdapter(private val dao: TaskRepository) : ShareRemoteSource {
    override suspend fun fetchShare(fileId: String) {
        val commandId = AppUtils.generateUuid()
        val baseCommand = FileCommand(
            uuid = commandId,
            timestamp = AppUtils.currentMillis(),
            action = DiffType.DELETE,
            fileId = fileId
        )
        dao.insert(baseCommand)
    }

    override suspend fun sendShare(file: ProjectTaskFileDTO) {
        val commandId = AppUtils.generateUuid()
        val localFile = FileCommand(
            uuid = commandId,
            timestamp = AppUtils.currentMillis(),
            action = DiffType.INSERT,
            fileId = file.fileId,
            taskId = file.taskId,
            name = file.name,
            url = file.url,
            isLink = file.isLink,
            // The document type of a task's files, as the sync sends each new file.
            documentId = 40051
        )
        dao.insert(localFile)
    }
}

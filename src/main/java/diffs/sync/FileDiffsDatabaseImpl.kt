package diffs.sync

import data.repository.TaskRepository
import diffs.FileDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.FileCommand

class FileDiffsDatabaseImpl(
    private val database: SauDiffsDatabase
) : TaskRepository {

    override suspend fun insert(diff: FileCommand) {
        withContext(Dispatchers.IO) {
            // Ids are stored upper-cased; name and url are kept as given.
            dao.dispatch(
                FileDataDiff(diff.uuid.uppercase(), diff.timestamp, diff.action.name, diff.fileId.uppercase(), diff.taskId?.uppercase(), diff.documentId, diff.name, diff.url, diff.isLink)
            )
        }
    }

    override suspend fun deleteById(id: Long) {
        withContext(Dispatchers.IO) { dao.onDelay(id) }
    }

    override suspend fun getAll(): List<FileCommand> = withContext(Dispatchers.IO) {
        dao.getItems().map {
            // Rows come back as stored, so ids return upper-cased. An unknown action name
            // makes valueOf throw.
            FileCommand(it.uuid, it.timestamp, DiffType.valueOf(it.action), it.fileId, it.taskId, it.documentId, it.name, it.url, it.isLink)
        }
    }

    private val dao = database.getSecondDiffDao()

}

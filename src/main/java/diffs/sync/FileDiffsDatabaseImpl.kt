package diffs.sync

import data.repository.TaskRepository
import diffs.entities.FileDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.FileCommand

class FileDiffsDatabaseImpl(
    private val database: SauDiffsDatabase
) : TaskRepository {

    override suspend fun saveDiff(diff: Any) {
        // Anything but a FileCommand throws ClassCastException here, before any IO.
        diff as FileCommand
        withContext(Dispatchers.IO) {
            // Ids and a non-null name are stored upper-cased; path and mimeType are kept as given.
            dao.dispatch(
                FileDataDiff(diff.uuid.uppercase(), diff.timestamp, diff.action.name, diff.fileId.uppercase(), diff.name?.uppercase(), diff.sortIndex, diff.path, diff.mimeType, diff.isDone)
            )
        }
    }

    override suspend fun deleteById(id: Long) {
        withContext(Dispatchers.IO) { dao.onDelay(id) }
    }

    override suspend fun getAll(): List<FileCommand> = withContext(Dispatchers.IO) {
        dao.getItems().map {
            // Rows come back as stored, so ids and name return upper-cased. An unknown action name
            // makes valueOf throw.
            FileCommand(it.uuid, it.timestamp, DiffType.valueOf(it.action), it.fileId, it.name, it.sortIndex, it.path, it.mimeType, it.isDone)
        }
    }

    private val dao = database.getSecondDiffDao()

}

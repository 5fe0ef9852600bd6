package diffs.sync

import data.repository.ItemRepository
import diffs.entities.ChecklistDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.ChecklistCommand
import sync.commands.DiffType

class ChecklistDiffsDatabaseImpl(
    private val database: SauDiffsDatabase
) : ItemRepository {

    override suspend fun saveDiff(diff: Any) {
        // Anything but a ChecklistCommand throws ClassCastException here, before any IO.
        diff as ChecklistCommand
        withContext(Dispatchers.IO) {
            // Ids and name are stored upper-cased and action by enum name.
            dao.dispatch(
                ChecklistDataDiff(diff.uuid.uppercase(), diff.timestamp, diff.action.name, diff.taskId.uppercase(), diff.checklistId.uppercase(), diff.name.uppercase(), diff.sortIndex, diff.isDone)
            )
        }
    }

    override suspend fun deleteById(id: Long) {
        withContext(Dispatchers.IO) { dao.onDelay(id) }
    }

    override suspend fun getAll(): List<ChecklistCommand> = withContext(Dispatchers.IO) {
        dao.getItems().map {
            // Rows come back as stored, so ids and name return upper-cased. An action name
            // matching no DiffType makes valueOf throw.
            ChecklistCommand(it.uuid, it.timestamp, DiffType.valueOf(it.action), it.taskId, it.checklistId, it.name, it.sortIndex, it.isDone)
        }
    }

    private val dao = database.getFirstDiffDao()
}

package diffs.sync

import data.repository.ItemRepository
import diffs.ChecklistDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.ChecklistCommand
import sync.commands.DiffType

class ChecklistDiffsDatabaseImpl(
    private val database: SauDiffsDatabase
) : ItemRepository {

    override suspend fun insert(diff: ChecklistCommand) {
        withContext(Dispatchers.IO) {
            // Ids are stored upper-cased and action by enum name.
            dao.dispatch(
                ChecklistDataDiff(diff.uuid.uppercase(), diff.timestamp, diff.action.name, diff.projectId.uppercase(), diff.taskId.uppercase(), diff.checklistId.uppercase(), diff.text, diff.isDone)
            )
        }
    }

    override suspend fun deleteById(id: Long) {
        withContext(Dispatchers.IO) { dao.onDelay(id) }
    }

    override suspend fun getAll(): List<ChecklistCommand> = withContext(Dispatchers.IO) {
        dao.getItems().map {
            // Rows come back as stored, so ids return upper-cased. An action name
            // matching no DiffType makes valueOf throw.
            ChecklistCommand(it.uuid, it.timestamp, DiffType.valueOf(it.action), it.projectId, it.taskId, it.checklistId, it.name, it.isDone)
        }
    }

    private val dao = database.getFirstDiffDao()
}

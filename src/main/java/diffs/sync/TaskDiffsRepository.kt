/*
 * Stores task change commands as TaskDataDiff rows and reads them back, through the dao that
 * SauDiffsDatabase hands out, under the TeamRepository contract. insert flattens a TaskFullCommand
 * into a row, getAll rebuilds a command from every row, and deleteById removes one entry by a
 * numeric id. Each method runs its dao call inside withContext(Dispatchers.IO). Ids upper-cased on
 * insert are not restored on read, so getAll returns them in upper case.
 */
package diffs.sync

import app.callbacks.ItemCallbackM
import data.repository.TeamRepository
import diffs.TaskDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.TaskFullCommand
import java.util.Locale

class TaskDiffsRepository(database: SauDiffsDatabase) : TeamRepository {

    private val dao: ItemCallbackM = database.getSeventhDiffDao()

    /**
     * The uuid is upper-cased too, so "a1b2" is stored as "A1B2"; all fields go into the
     * TaskDataDiff constructor by position and the row is passed to dao.dispatch.
     */
    override suspend fun insert(diff: TaskFullCommand) {
        withContext(Dispatchers.IO) {
            // taskId, projectId and projectColumnId are upper-cased with Locale.ROOT so stored text does not depend
            // on the device locale. A null projectId or projectColumnId stays null. The type is stored by enum name.
            dao.dispatch(
                TaskDataDiff(
                    diff.uuid.uppercase(),
                    diff.timestamp,
                    diff.action.name,
                    diff.taskId.uppercase(),
                    diff.name,
                    diff.projectId?.uppercase(),
                    diff.projectColumnId?.uppercase(),
                    diff.creationDate,
                    diff.description,
                    diff.ownerId,
                    diff.teamId,
                    diff.planDate,
                    diff.factDate,
                    diff.remindDate,
                    diff.repeatTypeId,
                    diff.repeatRule,
                    diff.factArrayDate
                )
            )
        }
    }

    override suspend fun getAll(): List<TaskFullCommand> {
        return withContext(Dispatchers.IO) {
            // An empty table yields an empty list; DiffType.valueOf throws
            // IllegalArgumentException for any action string that is not a DiffType constant name,
            // which fails the whole call.
            dao.getItems()
                .map {
                    // The row's projectStatusId fills the slot that insert took from
                    // projectColumnId, and repeatType the one from repeatTypeId.
                    TaskFullCommand(
                        it.uuid,
                        it.timestamp,
                        DiffType.valueOf(it.action),
                        it.taskId,
                        it.name,
                        it.projectId,
                        it.projectStatusId,
                        it.creationDate,
                        it.description,
                        it.ownerId,
                        it.teamId,
                        it.planDate,
                        it.factDate,
                        it.remindDate,
                        it.repeatType,
                        it.repeatRule,
                        it.factArrayDate
                    )
                }
        }
    }

    /**
     * Takes a Long id, not a command's uuid string, and passes it to dao.onDelay.
     */
    override suspend fun deleteById(diffId: Long) {
        withContext(Dispatchers.IO) {
            dao.onDelay(diffId)
        }
    }
}

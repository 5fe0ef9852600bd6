/*
 * Stores project task commands as ProjectDataDiff rows and reads them back, running each call on
 * Dispatchers.IO. insert copies a TaskCommand field by field, writing the enum action as its name.
 * getAll rebuilds every stored row into a TaskCommand, and deleteById hands a numeric row id to
 * the dao.
 */
package diffs.sync

import data.repository.ContactRepository
import diffs.ProjectDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.TaskCommand

class ProjectDiffsDatabaseImpl(
    database: SauDiffsDatabase
) : ContactRepository {

    /**
     * The dao is fetched once at construction and reused by all three methods.
     */
    private val projectDao = database.getFifthDiffDao()

    /**
     * Only uuid and projectId are uppercased before storing; the other fields are kept exactly as
     * given.
     */
    override suspend fun insert(command: TaskCommand): Unit = withContext(Dispatchers.IO) {
        projectDao.dispatch(
            diff = ProjectDataDiff(
                uuid = command.uuid.uppercase(),
                timestamp = command.timestamp,
                action = command.action.name,
                projectId = command.projectId.uppercase(),
                name = command.name,
                description = command.description,
                ownerId = command.ownerId,
                defaultView = command.defaultView,
                showDone = command.showDone,
                syncTeam = command.syncTeam,
                syncColumns = command.syncColumns,
                color = command.color
            )
        )
    }

    /**
     * Rows written by insert come back with uppercase uuid and projectId rather than the caller's
     * original case. DiffType.valueOf throws IllegalArgumentException if a stored action is not a
     * constant name.
     */
    override suspend fun getAll(): List<TaskCommand> = withContext(Dispatchers.IO) {
        projectDao.getItems().map {
            TaskCommand(
                uuid = it.uuid,
                timestamp = it.timestamp,
                action = DiffType.valueOf(it.action),
                projectId = it.projectId,
                name = it.name,
                description = it.description,
                ownerId = it.ownerId,
                defaultView = it.defaultView,
                showDone = it.showDone,
                syncTeam = it.syncTeam,
                syncColumns = it.syncColumns,
                color = it.color
            )
        }
    }

    /**
     * The key is the row's numeric id, not the string uuid carried by the command.
     */
    override suspend fun deleteById(id: Long): Unit = withContext(Dispatchers.IO) {
        projectDao.onDelay(id)
    }
}

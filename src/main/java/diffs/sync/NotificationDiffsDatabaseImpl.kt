/*
 * Stores notification commands as diff rows and reads them back, running every call on
 * Dispatchers.IO. insert turns the command's enum action into its name and uppercases both ids,
 * getAll rebuilds commands from the stored rows, and deleteById passes a numeric row id to the
 * dao.
 */
package diffs.sync

import data.repository.ProjectRepository
import diffs.NotificationDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.NotificationCommand

class NotificationDiffsDatabaseImpl(
    database: SauDiffsDatabase
) : ProjectRepository {

    private val notificationDao = database.getThirdDiffDao()

    override suspend fun insert(command: NotificationCommand): Unit = withContext(Dispatchers.IO) {
        notificationDao.dispatch(
            diff = NotificationDataDiff(
                timestamp = command.timestamp,
                uuid = command.uuid.uppercase(),
                action = command.action.name,
                notificationId = command.notificationId.uppercase()
            )
        )
    }

    override suspend fun getAll(): List<NotificationCommand> = withContext(Dispatchers.IO) {
        // DiffType.valueOf throws IllegalArgumentException if a stored action is not exactly a
        // constant name. Rows written by insert store action.name, so they map back cleanly.
        notificationDao.getItems().map {
            NotificationCommand(
                uuid = it.uuid,
                timestamp = it.timestamp,
                action = DiffType.valueOf(it.action),
                notificationId = it.notificationId,
            )
        }
    }

    override suspend fun deleteById(id: Long): Unit = withContext(Dispatchers.IO) {
        notificationDao.onDelay(id)
    }
}

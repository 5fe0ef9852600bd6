/*
 * Wraps the dao's sync order record and enabled flag behind the settings store interface, moving
 * each suspend call onto Dispatchers.IO.
 */
package diffs.sync

import data.repository.SettingsStore
import diffs.SyncOrderRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase

class SyncOrdersDatabaseImpl(
    database: SauDiffsDatabase,
) : SettingsStore {

    private val syncOrdersDao = database.getSixthDiffDao()

    override suspend fun setSyncTasksOrder(value: String): Unit = withContext(Dispatchers.IO) {
        // The whole value string is wrapped in one SyncOrderRecord.
        syncOrdersDao.apply(SyncOrderRecord(value))
    }

    override suspend fun setNeedToSyncProjects(value: Boolean): Unit = withContext(Dispatchers.IO) {
        syncOrdersDao.setEnabled(value)
    }

    override suspend fun getProjectIdsToSyncTasks() = withContext(Dispatchers.IO) {
        syncOrdersDao.getItems()
    }

    override suspend fun getNeedToSyncProjects() = withContext(Dispatchers.IO) {
        syncOrdersDao.isEnabled()
    }

    /**
     * Unlike the other methods, clear is not a suspend function and does not switch to
     * Dispatchers.IO, so reset runs on the calling thread.
     */
    override fun clear() = syncOrdersDao.reset()

}

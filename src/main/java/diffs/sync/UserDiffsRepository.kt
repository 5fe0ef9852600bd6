/*
 * Handles user change commands in the same way: insert turns a UserCommand into a UserDataDiff row
 * for the dao from getEighthDiffDao, getAll rebuilds a command from every stored row, and
 * deleteById removes one entry by a Long id. Every dao call runs inside
 * withContext(Dispatchers.IO).
 */
package diffs.sync

import app.callbacks.ItemCallbackO
import data.repository.SyncRepository
import diffs.UserDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.UserCommand
import java.util.Locale

class UserDiffsRepository(database: SauDiffsDatabase) : SyncRepository {

    private val dao: ItemCallbackO = database.getEighthDiffDao()

    override suspend fun insert(userDiff: UserCommand) {
        withContext(Dispatchers.IO) {
            // Only uuid is upper-cased with Locale.ROOT. The other fields are stored as given, and
            // the type is kept by its enum name.
            dao.dispatch(
                UserDataDiff(
                    userDiff.uuid.uppercase(),
                    userDiff.timestamp,
                    userDiff.action.name,
                    userDiff.userId,
                    userDiff.name,
                    userDiff.photoUrl,
                    userDiff.uiTimeZone,
                    userDiff.uiTimeZoneOffset,
                    userDiff.uiFirstWeekDay,
                    userDiff.uiLang
                )
            )
        }
    }

    override suspend fun getAll(): List<UserCommand> {
        return withContext(Dispatchers.IO) {
            // Rows map back field for field, so the uuid comes back upper-cased; an empty table
            // gives an empty list, and an unknown action string makes DiffType.valueOf throw and
            // fails the call.
            dao.getItems()
                .map {
                    UserCommand(
                        it.uuid,
                        it.timestamp,
                        DiffType.valueOf(it.action),
                        it.userId,
                        it.name,
                        it.photoUrl,
                        it.uiTimeZone,
                        it.uiTimeZoneOffset,
                        it.uiFirstWeekDay,
                        it.uiLang
                    )
                }
        }
    }

    override suspend fun deleteById(diffId: Long) {
        withContext(Dispatchers.IO) {
            // The id is a Long, not the uuid string kept on each row.
            dao.onDelay(diffId)
        }
    }
}

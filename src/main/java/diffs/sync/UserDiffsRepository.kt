package diffs.sync

import app.callbacks.ItemCallbackO
import data.repository.SyncRepository
import entities.UserDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.UserDiff
import java.util.Locale

class UserDiffsRepository(database: SauDiffsDatabase) : SyncRepository {

    private val dao: ItemCallbackO = database.getEighthDiffDao()

    override suspend fun upsert(userDiff: UserDiff) {
        withContext(Dispatchers.IO) {
            // Only a is upper-cased with Locale.ROOT. The other fields are stored as given, and
            // the type is kept by its enum name.
            dao.dispatch(
                UserDataDiff(
                    userDiff.a.toUpperCase(Locale.ROOT),
                    userDiff.b,
                    userDiff.c.name,
                    userDiff.d,
                    userDiff.e,
                    userDiff.f,
                    userDiff.g,
                    userDiff.h,
                    userDiff.i,
                    userDiff.j
                )
            )
        }
    }

    override suspend fun getAll(): List<UserDiff> {
        return withContext(Dispatchers.IO) {
            dao.getItems()
                .map {
                    // valueOf throws IllegalArgumentException when a stored name matches no
                    // DiffType, so one bad row makes the whole getAll call throw.
                    UserDiff(
                        it.a,
                        it.b,
                        DiffType.valueOf(it.c),
                        it.d,
                        it.e,
                        it.f,
                        it.g,
                        it.h,
                        it.i,
                        it.j
                    )
                }
        }
    }

    override suspend fun deleteById(diffId: Long) {
        withContext(Dispatchers.IO) {
            dao.onDelay(diffId)
        }
    }
}

package diffs.sync

import app.callbacks.ItemCallbackM
import data.repository.TaskDiffsDatabase
import entities.TaskDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.TaskDiff
import java.util.Locale

/**
 * Stores task diffs in the diffs database and reads them back. Every database call runs on
 * Dispatchers.IO.
 */
class TaskDiffsRepository(database: SauDiffsDatabase) : TaskDiffsDatabase {

    private val dao: ItemCallbackM = database.getSeventhDiffDao()

    override suspend fun saveDiff(diff: TaskDiff) {
        withContext(Dispatchers.IO) {
            // Fields a, d, f and g are upper-cased with Locale.ROOT so stored text does not depend
            // on the device locale. A null f or g stays null. The type is stored by enum name.
            dao.dispatch(
                TaskDataDiff(
                    diff.a.toUpperCase(Locale.ROOT),
                    diff.b,
                    diff.c.name,
                    diff.d.toUpperCase(Locale.ROOT),
                    diff.e,
                    diff.f?.toUpperCase(Locale.ROOT),
                    diff.g?.toUpperCase(Locale.ROOT),
                    diff.h,
                    diff.i,
                    diff.j,
                    diff.k,
                    diff.l,
                    diff.m,
                    diff.n,
                    diff.o,
                    diff.p,
                    diff.q
                )
            )
        }
    }

    override suspend fun getAll(): List<TaskDiff> {
        return withContext(Dispatchers.IO) {
            dao.getItems()
                .map {
                    // Values come back in the stored upper case. valueOf throws
                    // IllegalArgumentException if a stored type name matches no DiffType.
                    TaskDiff(
                        it.a,
                        it.b,
                        DiffType.valueOf(it.c),
                        it.d,
                        it.e,
                        it.f,
                        it.g,
                        it.h,
                        it.i,
                        it.j,
                        it.k,
                        it.l,
                        it.m,
                        it.n,
                        it.o,
                        it.p,
                        it.q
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

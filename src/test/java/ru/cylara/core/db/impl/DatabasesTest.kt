/*
 * Robolectric tests that build the two on-disk Room databases through DatabaseBuilders and
 * SauDatabaseBuilder, check the schema version each opens at, and write rows through their DAOs
 * and read them back. The migration tests first open and close the database at its current
 * version, so the file exists. They then reshape one table to its older form with raw
 * SQLiteDatabase calls and set the file's version back. Reopening through the same builder makes
 * Room run the upgrade, and the test checks that the old row survives it.
 */
package ru.cylara.core.db.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.model.CheckListItem
import app.model.FeatureEntity
import app.model.FileAttachment
import app.model.ProjectEntity
import app.model.TaskEntity
import diffs.ChecklistDataDiff
import diffs.TaskDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cylara.core.domain.model.FileExtType

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    /**
     * The application context gives each database a real file path under the app's database
     * directory.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    // Room refuses queries on the main thread, which is the test's thread under Robolectric.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun diffsDatabaseOpensAtVersion7() = io {
        val db = DatabaseBuilders.sauDiffsDatabase(context)
        // The list read back is compared with equals, so the stored row must come back equal to
        // the one dispatched.
        val diff = ChecklistDataDiff("U1", 5L, "INSERT", "P1", "T1", "C1", "Item", true)
        db.getFirstDiffDao().dispatch(diff)
        // The version is the file's SQLite user_version, read once the helper has opened it.
        assertEquals(7, db.openHelper.writableDatabase.version)
        assertEquals(listOf(diff), db.getFirstDiffDao().getItems())
        db.close()
    }

    @Test
    fun featuresDatabaseOpensAtVersion1() = io {
        val db = DatabaseBuilders.appFeaturesDatabase(context)
        val feature = FeatureEntity(1, 0, "Boards", "Kanban boards", "light.png", "dark.png")
        db.getFeatureDao().saveAll(arrayListOf(feature))
        assertEquals(1, db.openHelper.writableDatabase.version)
        // first() takes the flow's first emission, which is the table's contents after saveAll has
        // finished.
        assertEquals(listOf(feature), db.getFeatureDao().observeChanges().first())
        db.close()
    }

    @Test
    fun diffsDatabaseMigratesFromVersion6AndKeepsItsRows() = io {
        // Opening creates the file at version 7 with every table. Closing it frees the file for
        // the raw edits below.
        DatabaseBuilders.sauDiffsDatabase(context).apply { openHelper.writableDatabase; close() }
        // Turn the file back into version 6: TaskDataDiffs without creationDate, holding one row.
        SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseBuilders.DIFFS_DATABASE_NAME).path, null, 0).use {
            it.execSQL("DROP TABLE TaskDataDiffs")
            it.execSQL("CREATE TABLE `TaskDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `taskId` TEXT NOT NULL, `name` TEXT, `projectId` TEXT, `projectStatusId` TEXT, `description` TEXT, `ownerId` INTEGER, `teamId` INTEGER, `planDate` TEXT, `factDate` TEXT, `remindDate` TEXT, `repeatType` INTEGER, `repeatRule` TEXT, `factArrayDate` TEXT, PRIMARY KEY(`uuid`))")
            it.execSQL("INSERT INTO TaskDataDiffs (uuid, timestamp, action, taskId, name) VALUES ('U2', 9, 'UPDATE', 'T2', 'Task')")
            // Setting version writes user_version. On the next open Room finds 6 where it expects
            // 7, so it runs the upgrade.
            it.version = 6
        }
        val db = DatabaseBuilders.sauDiffsDatabase(context)
        // Only the five inserted values are set, and every other field is null. That includes the
        // column the upgrade adds, so the row must survive the upgrade with nothing filled into
        // its new column.
        val row = TaskDataDiff("U2", 9L, "UPDATE", "T2", "Task", null, null, null, null, null, null, null, null, null, null, null, null)
        // This first query opens the database, which runs the upgrade before the rows are read.
        assertEquals(listOf(row), db.getSeventhDiffDao().getItems())
        assertEquals(7, db.openHelper.writableDatabase.version)
        db.close()
    }

    @Test
    fun sauDatabaseOpensAtVersion10AndReadsATaskBackByProjectWithItsChecklist() = io {
        val db = SauDatabaseBuilder.sauDatabase(context)
        assertEquals(10, db.openHelper.writableDatabase.version)
        // The task below names project P1, which getProjectTasks filters on.
        db.projectDao().insertProjects(arrayListOf(ProjectEntity("P1", "Home", "", 1, "list", true, "active", null)))
        val task = TaskEntity("T1", "P1", "Paint", null, "", "S1", null, 1, null, null, null, null, null, null, false)
        // The checklist item points at task T1, the key getChecklistItems filters on.
        val item = CheckListItem("T1", "P1", "C1", "Buy paint", true)
        val dao = db.projectTaskDao()
        dao.insertTask(task)
        dao.insertChecklistItem(item)
        assertEquals(listOf(task), dao.getProjectTasks("P1"))
        assertEquals(listOf(item), dao.getChecklistItems("T1"))
        db.close()
    }

    @Test
    fun sauDatabaseMigratesFromVersion9AndKeepsItsRows() = io {
        SauDatabaseBuilder.sauDatabase(context).apply { openHelper.writableDatabase; close() }
        // Turn the file back into version 9: ProjectTaskFile without apiFullUrlThumb, holding one row.
        SQLiteDatabase.openDatabase(context.getDatabasePath(SauDatabaseBuilder.SAU_DATABASE_NAME).path, null, 0).use {
            it.execSQL("DROP TABLE ProjectTaskFile")
            // The id columns keep COLLATE NOCASE, as in the current schema.
            it.execSQL("CREATE TABLE IF NOT EXISTS `ProjectTaskFile` (`fileId` TEXT NOT NULL COLLATE NOCASE, `taskId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `ext` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `isLink` INTEGER NOT NULL, `localUri` TEXT, PRIMARY KEY(`fileId`))")
            // DROP TABLE also removed the table's index, so it is created again to match the
            // version-9 shape.
            it.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectTaskFile_taskId` ON `ProjectTaskFile` (`taskId`)")
            // The insert is positional, so the values follow the column order above: isLink 0
            // reads back as false, and localUri is NULL.
            it.execSQL("INSERT INTO ProjectTaskFile VALUES ('F1', 'T1', 'plan', '.pdf', 'files/F1', 2048, 0, NULL)")
            it.version = 9
        }
        val db = SauDatabaseBuilder.sauDatabase(context)
        // The ext text ".pdf" comes back converted through FileExtType.fromType. The last field,
        // which the upgrade adds, is expected null.
        val file = FileAttachment("F1", "T1", "plan", FileExtType.fromType(".pdf"), "files/F1", 2048, false, null, null)
        assertEquals(file, db.projectTaskDao().getTaskFileById("F1"))
        assertEquals(10, db.openHelper.writableDatabase.version)
        db.close()
    }
}

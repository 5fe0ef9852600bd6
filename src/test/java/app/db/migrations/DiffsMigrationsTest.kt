package app.db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiffsMigrationsTest {

    private fun columns(db: SupportSQLiteDatabase, table: String): List<String> =
        db.query("PRAGMA table_info('$table')").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }

    @Test
    fun migrationsFormOnePathToTheCurrentSchema() {
        val diffs = DiffsMigrations.MIGRATIONS
        // Start versions 1 to 6, each ending one higher, chain version 1 to 7; the project list's
        // 1 to 9 chains 1 to 10.
        assertEquals((1..6).toList(), diffs.map { it.startVersion })
        diffs.forEach { assertEquals(it.startVersion + 1, it.endVersion) }
        val projects = ProjectMigrations.MIGRATIONS
        assertEquals((1..9).toList(), projects.map { it.startVersion })
        projects.forEach { assertEquals(it.startVersion + 1, it.endVersion) }
    }

    @Test
    fun firstDiffsMigrationAddsShowDoneAndTheFileAndNotificationTables() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // A version-1 table with only its uuid column is what the migration alters;
                // onUpgrade stays empty because the version never changes.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE ProjectDataDiffs ('uuid' TEXT NOT NULL, PRIMARY KEY('uuid'))")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        FrameworkSQLiteOpenHelperFactory().create(config).use { helper ->
            val db = helper.writableDatabase
            DiffsMigration1To2.migrate(db)
            assertTrue("showDone" in columns(db, "ProjectDataDiffs"))
            assertEquals(listOf("uuid", "timestamp", "action", "fileId", "taskId", "documentId", "name", "url", "isLink"),
                columns(db, "FileDataDiffs"))
            assertEquals(listOf("uuid", "timestamp", "action", "notificationId"), columns(db, "NotificationDataDiffs"))
        }
    }
}

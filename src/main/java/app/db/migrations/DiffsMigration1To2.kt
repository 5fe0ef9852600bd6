package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для записи изменений в режиме оффлайн
 * - добавлен столбец "showDone" к таблице:
 *      -- ProjectDataDiffs
 * - добавлены новые таблицы:
 *      -- FileDataDiffs
 *      -- NotificationDataDiffs
 */
object DiffsMigration1To2 : Migration(1, 2) {
    /**
     * Here showDone is nullable with no default, unlike ProjectData.showDone, so existing diffs
     * hold NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //измененная таблица
        database.execSQL("""
        ALTER TABLE 'ProjectDataDiffs' 
        ADD COLUMN 'showDone' INTEGER
        """
        )
        //новые таблицы
        database.execSQL("""
        CREATE TABLE FileDataDiffs (
        'uuid' TEXT NOT NULL,
        'timestamp' INTEGER NOT NULL,
        'action' TEXT NOT NULL,
        'fileId' TEXT NOT NULL,
        'taskId' TEXT,
        'documentId' INTEGER,
        'name' TEXT,
        'url' TEXT,
        'isLink' INTEGER,
        PRIMARY KEY('uuid'))
    """)
        // Both tables are keyed by uuid, so repeated changes to the same file or notification are
        // kept as separate rows.
        database.execSQL("""
        CREATE TABLE NotificationDataDiffs (
        'uuid' TEXT NOT NULL,
        'timestamp' INTEGER NOT NULL,
        'action' TEXT NOT NULL,
        'notificationId' TEXT NOT NULL,
        PRIMARY KEY('uuid'))
    """)
    }
}

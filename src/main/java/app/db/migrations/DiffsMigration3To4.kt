package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для записи изменений в режиме оффлайн
 * - добавлена новая таблицы:
 *      -- ChecklistDataDiffs
 */
object DiffsMigration3To4 : Migration(3, 4) {
    /**
     * Keyed by uuid, so each change is its own row. There is no foreign key, so rows remain after
     * their task is deleted.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //новые таблицы
        database.execSQL("""
        CREATE TABLE ChecklistDataDiffs (
        'uuid' TEXT NOT NULL,
        'timestamp' INTEGER NOT NULL,
        'action' TEXT NOT NULL,
        'projectId' TEXT NOT NULL,
        'taskId' TEXT NOT NULL,
        'checklistId' TEXT NOT NULL,
        'name' TEXT,
        'isDone' INTEGER,
        PRIMARY KEY('uuid'))
    """)
    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для записи изменений в режиме оффлайн
 * - добавлен столбец "remindDate" к таблице:
 *      -- TaskDataDiffs
 */
object DiffsMigration2To3 : Migration(2, 3) {
    /**
     * Stored as TEXT in this table, and existing diff rows get NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //измененная таблица
        database.execSQL("""
        ALTER TABLE TaskDataDiffs
        ADD COLUMN remindDate TEXT
    """
        )

    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для записи изменений в режиме оффлайн
 * - добавлен столбец к таблице:
 *      -- TaskDataDiffs
 */
object DiffsMigration6To7 : Migration(6, 7) {
    /**
     * Stored as TEXT here, and existing task diffs get NULL creationDate.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //измененная таблица
        database.execSQL(""" 
        ALTER TABLE TaskDataDiffs
        ADD COLUMN creationDate TEXT
    """)
    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для записи изменений в режиме оффлайн
 * - добавлен столбец к таблице:
 *      -- ProjectDataDiffs
 */
object DiffsMigration5To6 : Migration(5, 6) {
    /**
     * color is nullable, so existing project diffs get NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //измененная таблица
        database.execSQL(""" 
        ALTER TABLE ProjectDataDiffs
        ADD COLUMN color TEXT
    """)
    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для записи изменений в режиме оффлайн
 * - добавлены столбцы к таблице:
 *      -- TaskDataDiffs
 */
object DiffsMigration4To5 : Migration(4, 5) {
    /**
     * One column per ALTER TABLE, as SQLite requires. All three are nullable, matching the same
     * columns added to ProjectTasks.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //измененная таблица
        database.execSQL(""" 
        ALTER TABLE TaskDataDiffs
        ADD COLUMN repeatType INTEGER
    """)
        database.execSQL(""" 
        ALTER TABLE TaskDataDiffs
        ADD COLUMN repeatRule TEXT
    """)
        database.execSQL(""" 
        ALTER TABLE TaskDataDiffs 
        ADD COLUMN factArrayDate TEXT
    """)
    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлены новые столбцы к таблице:
 *      -- ProjectTasks
 */
object ProjectMigration5To6 : Migration(5, 6) {
    /**
     * Each column needs its own ALTER TABLE, because SQLite adds one column per statement. All
     * three are nullable, so existing tasks get NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL(""" 
        ALTER TABLE ProjectTasks
        ADD COLUMN repeatType INTEGER
    """)
        database.execSQL(""" 
        ALTER TABLE ProjectTasks
        ADD COLUMN repeatRule TEXT
    """)
        database.execSQL(""" 
        ALTER TABLE ProjectTasks 
        ADD COLUMN factArrayDate TEXT
    """)
    }
}

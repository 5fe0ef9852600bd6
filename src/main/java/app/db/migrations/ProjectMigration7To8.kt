package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлены новые столбцы к таблице:
 *      -- ProjectTasks
 */
object ProjectMigration7To8 : Migration(7, 8) {
    /**
     * creationDate has no default, so existing tasks get NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL(""" 
        ALTER TABLE ProjectTasks
        ADD COLUMN creationDate INTEGER
    """)
    }
}

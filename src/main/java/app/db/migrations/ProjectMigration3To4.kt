package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлен столбец "remindDate" к таблице:
 *      -- ProjectTasks
 */
object ProjectMigration3To4 : Migration(3, 4) {
    /**
     * remindDate is nullable with no default, so existing tasks get NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL("""
        ALTER TABLE ProjectTasks
        ADD COLUMN remindDate INTEGER
    """)

    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлены новые столбцы к таблице:
 *      -- ProjectData
 */
object ProjectMigration6To7 : Migration(6, 7) {
    /**
     * color is nullable with no default, so existing projects get NULL.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL(""" 
        ALTER TABLE ProjectData
        ADD COLUMN color TEXT
    """)
    }
}

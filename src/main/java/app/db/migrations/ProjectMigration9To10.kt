package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлены новые столбцы к таблице:
 *      -- ProjectTaskFile
 */
object ProjectMigration9To10 : Migration(9, 10) {
    /**
     * Existing ProjectTaskFile rows get NULL apiFullUrlThumb.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL(""" 
        ALTER TABLE ProjectTaskFile
        ADD COLUMN apiFullUrlThumb TEXT
    """)
    }
}

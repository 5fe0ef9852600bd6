package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлены новые столбцы к таблице:
 *      -- PremiumInfo
 */
object ProjectMigration8To9 : Migration(8, 9) {
    /**
     * Both flags are NOT NULL, so each needs DEFAULT 0 for rows already in PremiumInfo.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL(""" 
        ALTER TABLE PremiumInfo
        ADD COLUMN hasTrial INTEGER NOT NULL DEFAULT 0
    """)
        database.execSQL(""" 
        ALTER TABLE PremiumInfo
        ADD COLUMN hadTrial INTEGER NOT NULL DEFAULT 0
    """)
    }
}

package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлен столбец "isLifeTime" к таблице:
 *      -- PremiumInfo
 */
object ProjectMigration2To3 : Migration(2, 3) {
    /**
     * NOT NULL needs the default, so existing PremiumInfo rows read isLifeTime as 0.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //измененные таблицы
        database.execSQL("""
        ALTER TABLE PremiumInfo
        ADD COLUMN isLifeTime INTEGER NOT NULL DEFAULT 0
    """)

    }
}

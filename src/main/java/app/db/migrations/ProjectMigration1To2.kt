/*
 * Room migration from schema 1 to 2 of the projects database. It indexes three existing tables by
 * projectId, adds a non-null showDone column to ProjectData, and creates four new tables, one of
 * them also indexed by taskId.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлен индекс по "projectId" к таблицам:
 *      -- ProjectData
 *      -- ProjectTasks
 *      -- ProjectColumns
 * - добавлен столбец "showDone" к таблице:
 *      -- ProjectData
 * - добавлены новые таблицы:
 *      -- ProjectTaskFile
 *      -- Notifications
 *      -- MailSettings
 *      -- PremiumInfo
 */
object ProjectMigration1To2 : Migration(1, 2) {
    /**
     * None of the CREATE INDEX or CREATE TABLE statements use IF NOT EXISTS, so running this step
     * on a database that already has these objects fails.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //индексы
        database.execSQL("""
        CREATE INDEX index_ProjectData_projectId
        ON  ProjectData(projectId)
    """)
        // Index names follow Room's index_Table_column pattern, and Room checks the migrated
        // schema against its entities, so renaming one would fail that check.
        database.execSQL("""
        CREATE INDEX index_ProjectTasks_projectId
        ON ProjectTasks(projectId)
    """)
        database.execSQL("""
        CREATE INDEX index_ProjectColumns_projectId
        ON ProjectColumns(projectId)
    """)
        //измененные таблицы
        database.execSQL("""
        ALTER TABLE 'ProjectData'
        ADD COLUMN 'showDone' INTEGER NOT NULL DEFAULT 0
    """)
        //новые таблицы
        database.execSQL("""
        CREATE TABLE 'ProjectTaskFile' (
        'fileId' TEXT NOT NULL COLLATE NOCASE,
        'taskId' TEXT NOT NULL COLLATE NOCASE, 
        'name' TEXT NOT NULL,
        'ext' TEXT NOT NULL,
        'url' TEXT NOT NULL,
        'fileSize' INTEGER NOT NULL,
        'isLink' INTEGER NOT NULL,
        'localUri' TEXT,
        PRIMARY KEY('fileId'))
    """)
        // The index must be created after the CREATE TABLE above it; because taskId is declared
        // COLLATE NOCASE, the index compares case-insensitively too.
        database.execSQL("""
        CREATE INDEX index_ProjectTaskFile_taskId
        ON ProjectTaskFile(taskId)
    """)
        // Unlike ProjectTaskFile, these columns keep SQLite's default collation, so notificationId
        // comparisons are case-sensitive.
        database.execSQL("""
        CREATE TABLE 'Notifications' (
        'notificationId' TEXT NOT NULL,
        'createDateTime' INTEGER,
        'projectId' TEXT,
        'taskId' TEXT,
        'description' TEXT NOT NULL,
        'link' TEXT, 
        'isRead' INTEGER NOT NULL,
        PRIMARY KEY('notificationId'))
    """)
        database.execSQL("""
        CREATE TABLE 'MailSettings' (
        'id' TEXT NOT NULL,
        'name' TEXT NOT NULL,
        'description' TEXT NOT NULL,
        'period' TEXT NOT NULL,
        'isSubscribed' INTEGER NOT NULL,
        'status' TEXT NOT NULL,
        PRIMARY KEY('id'))
    """)
        // PremiumInfo is keyed by the integer userId, so it holds at most one row for each userId
        // value.
        database.execSQL("""
        CREATE TABLE 'PremiumInfo' (
        'userId' INTEGER NOT NULL,
        'premiumId' INTEGER,
        'premiumUrl' TEXT NOT NULL,
        'premiumStatus' TEXT,
        'expirationDate' INTEGER,
        'fileSizeLimit' INTEGER NOT NULL,
        PRIMARY KEY('userId'))
    """)
    }
}

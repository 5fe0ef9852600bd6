/*
 * Room migration from schema 4 to 5 of the projects database that adds the ProjectTaskCheckList
 * table, linked to ProjectTasks, and indexes it by taskId.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция базы данных для Проектов
 * - добавлена новая таблица:
 *      -- ProjectTaskCheckList
 */
object ProjectMigration4To5 : Migration(4, 5) {
    /**
     * The foreign key cascades deletes, so removing a ProjectTasks row removes its checklist
     * items, but only while SQLite foreign key enforcement is on.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        //новые таблицы
        database.execSQL("""
        CREATE TABLE 'ProjectTaskCheckList' (
        'projectId' TEXT NOT NULL COLLATE NOCASE,
        'taskId' TEXT NOT NULL COLLATE NOCASE,
        'checklistItemId' TEXT NOT NULL COLLATE NOCASE,
        'name' TEXT NOT NULL,
        'isDone' INTEGER NOT NULL DEFAULT 0,
        PRIMARY KEY('checklistItemId'),
        FOREIGN KEY(`taskId`) 
        REFERENCES ProjectTasks (taskId)
        ON DELETE CASCADE)
    """)
        // Indexing the child key lets cascading deletes find a task's items without scanning the
        // whole table.
        database.execSQL("""
        CREATE INDEX index_ProjectTaskCheckList_taskId
        ON ProjectTaskCheckList(taskId)
    """)
    }
}

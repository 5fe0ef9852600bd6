/*
 * Marks a task deleted by setting isDeleted to 1 instead of removing the row; COLLATE NOCASE makes
 * the taskId match ignore ASCII letter case, so ABC matches abc.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectTaskSoftDeleteQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "UPDATE ProjectTasks SET isDeleted = 1 WHERE taskId=? COLLATE NOCASE";
    }
    
    public ProjectTaskSoftDeleteQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

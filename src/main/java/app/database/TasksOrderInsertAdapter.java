/*
 * Writes TaskPosition objects into TasksOrder with INSERT OR REPLACE, so a row that conflicts on a
 * unique constraint is replaced with the new position. bind fills taskId, projectId and sortOrder
 * in column order, with NULL for a missing id.
 */
package app.database;

import app.model.TaskPosition;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TasksOrderInsertAdapter extends EntityInsertionAdapter
{
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TasksOrder` (`taskId`,`projectId`,`sortOrder`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final TaskPosition entity2;
        String taskId;
        String projectId;
        entity2 = (TaskPosition)entity;
        taskId = entity2.taskId;
        if (taskId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, taskId);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, projectId);
        }
        // sortOrder is bound as a number with no null check; for example position 2 is stored as
        // 2.
        statement.bindLong(3, entity2.sortOrder);
    }
    
    public TasksOrderInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

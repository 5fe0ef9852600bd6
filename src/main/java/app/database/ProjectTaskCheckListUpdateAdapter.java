/*
 * Binds a CheckListItem to an UPDATE OR ABORT that rewrites all five columns of the
 * ProjectTaskCheckList row keyed by checklistItemId. Placeholders 1 to 5 carry the new values and
 * placeholder 6 the key. The key reuses the local value already bound at placeholder 3, so the
 * item always targets its own row and keeps its id.
 */
package app.database;

import app.model.CheckListItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectTaskCheckListUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ProjectTaskCheckList` SET `taskId` = ?,`projectId` = ?,`checklistItemId` = ?,`name` = ?,`isDone` = ? WHERE `checklistItemId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final CheckListItem entity2;
        String taskId;
        String projectId;
        String checklistItemId;
        entity2 = (CheckListItem)entity;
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
        checklistItemId = entity2.checklistItemId;
        if (checklistItemId == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, checklistItemId);
        }
        final String name = entity2.name;
        if (name == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, name);
        }
        // isDone becomes 1 or 0.
        statement.bindLong(5, (long)(entity2.isDone ? 1 : 0));
        // key for the WHERE clause
        if (checklistItemId == null) {
            statement.bindNull(6);
            return;
        }
        statement.bindString(6, checklistItemId);
    }
    
    public ProjectTaskCheckListUpdateAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Writes CheckListItem objects into ProjectTaskCheckList with INSERT OR REPLACE, so a row that
 * conflicts on a unique constraint is replaced. bind fills the five placeholders in column order,
 * with NULL for any missing string field.
 */
package app.database;

import app.model.CheckListItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectTaskCheckListInsertAdapter extends EntityInsertionAdapter
{
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ProjectTaskCheckList` (`taskId`,`projectId`,`checklistItemId`,`name`,`isDone`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final CheckListItem entity2;
        String taskId;
        String projectId;
        String checklistItemId;
        String name;
        // Any entity that is not a CheckListItem throws ClassCastException here.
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
        name = entity2.name;
        if (name == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, name);
        }
        // isDone is stored as 1 for true and 0 for false; for example a finished item binds 1.
        statement.bindLong(5, (long)(entity2.isDone ? 1 : 0));
    }
    
    public ProjectTaskCheckListInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

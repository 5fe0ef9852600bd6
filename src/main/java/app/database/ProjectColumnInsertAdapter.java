/*
 * Writes ProjectStatus objects into ProjectColumns with INSERT OR REPLACE, so a conflicting
 * existing row is replaced. bind fills the four placeholders in column order. The three string
 * fields bind NULL when absent, and sortIndex is bound as a number.
 */
package app.database;

import app.model.ProjectStatus;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectColumnInsertAdapter extends EntityInsertionAdapter
{
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ProjectColumns` (`projectStatusId`,`projectId`,`name`,`sortIndex`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final ProjectStatus entity2;
        String projectStatusId;
        String projectId;
        String name;
        // Any entity that is not a ProjectStatus throws ClassCastException here.
        entity2 = (ProjectStatus)entity;
        projectStatusId = entity2.projectStatusId;
        if (projectStatusId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, projectStatusId);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, projectId);
        }
        name = entity2.name;
        if (name == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, name);
        }
        // sortIndex is bound without a null check; for example 3 is stored as the integer 3.
        statement.bindLong(4, entity2.sortIndex);
    }
    
    public ProjectColumnInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Room update adapter that overwrites every ProjectData column of the row matching the entity's
 * projectId; ProjectDao2.updateProject and updateProjects call it inside a transaction.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectEntity;

public final class ProjectDataUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ProjectDataUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; a projectId that
        // matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `ProjectData` SET `projectId` = ?,`name` = ?,`description` = ?,`ownerId` = ?,`defaultView` = ?,`showDone` = ?,`projectState` = ?,`color` = ? WHERE `projectId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        ProjectEntity value = (ProjectEntity) o;
        if (value.projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.projectId);
        }
        if (value.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.name);
        }
        if (value.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.description);
        }
        statement.bindLong(4, value.ownerId);
        if (value.defaultView == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.defaultView);
        }
        // showDone is written as 1 or 0 so reads that treat only 0 as false round-trip it.
        statement.bindLong(6, value.showDone ? 1L : 0L);
        if (value.projectState == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.projectState);
        }
        if (value.color == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.color);
        }
        // The ninth placeholder is the WHERE key; it repeats the id bound first, so projectId is
        // rewritten to its own value and cannot be changed through this adapter.
        if (value.projectId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.projectId);
        }
    }
}

/*
 * Room deletion adapter that removes ProjectData rows by exact projectId; only the entity's key is
 * bound, so its other fields do not affect which row is removed.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectEntity;

public final class ProjectDataDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ProjectDataDeleteAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ProjectData` WHERE `projectId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        ProjectEntity value = (ProjectEntity) o;
        // A null id binds SQL NULL, and since NULL = NULL is never true, no row is deleted for it.
        if (value.projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.projectId);
        }
    }
}

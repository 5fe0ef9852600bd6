/*
 * Insertion adapter that stores one ProjectsOrder row per ProjectTaskCount, mapping projectId to
 * projectId and count to sortOrder; a conflicting existing row is replaced.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectTaskCount;

public final class ProjectOrderInsertAdapter extends EntityInsertionAdapter {
    public ProjectOrderInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ProjectsOrder` (`projectId`,`sortOrder`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
            final Object o) {
        ProjectTaskCount value = (ProjectTaskCount) o;
        if (value.projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.projectId);
        }
        // count becomes sortOrder, so a smaller count places the project earlier in the DAO's
        // ordered queries.
        statement.bindLong(2, value.count);
    }
}

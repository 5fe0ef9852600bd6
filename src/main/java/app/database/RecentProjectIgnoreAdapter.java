/*
 * Inserts a ProjectTimestamp as a RecentProjects row and silently skips it when it would break a
 * constraint; RecentProjectDaoImpl uses it for both single and batch inserts.
 */
package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectIgnoreAdapter extends androidx.room.EntityInsertionAdapter {
    public RecentProjectIgnoreAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `RecentProjects` (`projectId`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        String projectId = projectTimestamp.projectId;
        if (projectId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, projectId);
        }
        // timestamp is a primitive long, so it is bound directly with no null branch.
        supportSQLiteStatement.bindLong(2, projectTimestamp.timestamp);
    }
}

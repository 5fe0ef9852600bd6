/*
 * Binds a ProjectTimestamp into an INSERT OR REPLACE on RecentProjects. A row that would break a
 * uniqueness constraint is deleted and the new one written in its place.
 */
package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectReplaceAdapter extends androidx.room.EntityInsertionAdapter {
    public RecentProjectReplaceAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RecentProjects` (`projectId`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        String projectId = projectTimestamp.projectId;
        // A null projectId binds SQL NULL instead of going through bindString.
        if (projectId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, projectId);
        }
        supportSQLiteStatement.bindLong(2, projectTimestamp.timestamp);
    }
}

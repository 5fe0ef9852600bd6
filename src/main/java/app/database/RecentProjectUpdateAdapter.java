/*
 * Updates the RecentProjects row matched by a ProjectTimestamp's projectId and rewrites both
 * columns from that same object.
 */
package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public RecentProjectUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The SET id and the WHERE id come from one field, so the id itself never changes and only
        // timestamp does. OR ABORT fails the statement on a constraint violation.
        return "UPDATE OR ABORT `RecentProjects` SET `projectId` = ?,`timestamp` = ? WHERE `projectId` = ?";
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
        supportSQLiteStatement.bindLong(2, projectTimestamp.timestamp);
        // Parameter 3 is the WHERE key; a null projectId binds NULL there and matches no row.
        projectId = projectTimestamp.projectId;
        if (projectId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, projectId);
        }
    }
}

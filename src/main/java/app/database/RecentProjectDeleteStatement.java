/*
 * Deletes the RecentProjects row whose projectId equals the bound ProjectTimestamp's projectId;
 * the timestamp plays no part.
 */
package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectDeleteStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public RecentProjectDeleteStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `RecentProjects` WHERE `projectId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str = ((ProjectTimestamp) obj).projectId;
        // A null projectId binds NULL, and because = NULL is never true in SQL, nothing is
        // deleted.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}

/*
 * Deletion adapter that removes the ProjectTeams row for one project and user;
 * ProjectDao2.deleteAll runs it per element inside a single transaction.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectCounter;

public final class ProjectTeamDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ProjectTeamDeleteAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ProjectTeams` WHERE `projectId` = ? AND `userId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        ProjectCounter value = (ProjectCounter) o;
        if (value.projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.projectId);
        }
        // The element's count field fills the userId placeholder; a row is deleted only when both
        // projectId and userId match.
        statement.bindLong(2, value.count);
    }
}

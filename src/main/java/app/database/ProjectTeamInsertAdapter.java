/*
 * Insertion adapter that adds one ProjectTeams membership per ProjectCounter, taking projectId
 * from the element and userId from its count field; a conflicting existing row is replaced.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectCounter;

public final class ProjectTeamInsertAdapter extends EntityInsertionAdapter {
    public ProjectTeamInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ProjectTeams` (`projectId`,`userId`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        ProjectCounter value = (ProjectCounter) o;
        if (value.projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.projectId);
        }
        statement.bindLong(2, value.count);
    }
}

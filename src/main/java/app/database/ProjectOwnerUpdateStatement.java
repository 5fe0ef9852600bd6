/*
 * Reusable statement that writes a new ownerId into the project whose id matches the second
 * parameter ignoring case; ProjectDao2.updateCount binds the value first, then the id.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectOwnerUpdateStatement extends SharedSQLiteStatement {
    public ProjectOwnerUpdateStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE ProjectData SET ownerId=? WHERE projectId=? COLLATE NOCASE";
    }
}

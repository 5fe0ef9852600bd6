/*
 * Reusable statement that sets one project's projectState to 'removed'; unlike the 'deleted'
 * statement it compares projectId with the column's own collation.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkProjectRemovedStatement extends SharedSQLiteStatement {
    public MarkProjectRemovedStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE ProjectData SET projectState = 'removed' WHERE projectId=?";
    }

}

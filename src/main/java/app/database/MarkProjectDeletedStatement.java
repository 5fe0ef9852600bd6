/*
 * Reusable statement that soft-deletes one project by setting its projectState to 'deleted'; the
 * id match ignores case, so 'AB' hits 'ab'.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkProjectDeletedStatement extends SharedSQLiteStatement {
    public MarkProjectDeletedStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE ProjectData SET projectState = 'deleted' WHERE projectId=? COLLATE NOCASE";
    }

}

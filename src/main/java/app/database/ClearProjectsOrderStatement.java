/*
 * Reusable Room statement that deletes every row of ProjectsOrder, used by ProjectDao2.clearAll
 * inside a transaction.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearProjectsOrderStatement extends SharedSQLiteStatement {
    public ClearProjectsOrderStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ProjectsOrder";
    }
}

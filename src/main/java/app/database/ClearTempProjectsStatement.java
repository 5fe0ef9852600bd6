/*
 * Reusable Room statement that deletes only the ProjectData rows whose projectState is 'temp' and
 * leaves rows in other states untouched.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTempProjectsStatement extends SharedSQLiteStatement {
    public ClearTempProjectsStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ProjectData WHERE projectState = 'temp'";
    }

}

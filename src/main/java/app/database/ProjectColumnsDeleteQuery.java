/*
 * Supplies a reusable DELETE for the ProjectColumns row whose projectStatusId equals its one
 * parameter.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectColumnsDeleteQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "DELETE FROM ProjectColumns WHERE projectStatusId = ?";
    }
    
    public ProjectColumnsDeleteQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

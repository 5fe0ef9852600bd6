/*
 * Supplies a reusable DELETE for the ProjectTaskFile row whose fileId equals its one parameter.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectTaskFileDeleteQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "DELETE FROM ProjectTaskFile WHERE fileId=?";
    }
    
    public ProjectTaskFileDeleteQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Supplies a reusable DELETE that removes every TasksOrder row of the project given as its one
 * parameter.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TasksOrderDeleteQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "DELETE FROM TasksOrder WHERE projectId = ?";
    }
    
    public TasksOrderDeleteQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

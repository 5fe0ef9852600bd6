/*
 * Clears teamId to null on every task of the project given as parameter 1 whose teamId equals
 * parameter 2; other teams' tasks are untouched.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectTasksTeamResetQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "UPDATE ProjectTasks SET teamId = null WHERE projectId=? AND teamId=?";
    }
    
    public ProjectTasksTeamResetQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Reassigns owners: in the project given as parameter 2, each task whose ownerId equals parameter
 * 3 gets parameter 1 as its new ownerId.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectTasksOwnerUpdateQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "UPDATE ProjectTasks SET ownerId=? WHERE projectId=? AND ownerId=?";
    }
    
    public ProjectTasksOwnerUpdateQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

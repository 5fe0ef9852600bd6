/*
 * Supplies a reusable DELETE of the ProjectTaskCheckList row with the given checklistItemId; it
 * takes the id directly as its parameter instead of an item.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectTaskCheckListDeleteQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "DELETE FROM ProjectTaskCheckList WHERE checklistItemId = ?";
    }
    
    public ProjectTaskCheckListDeleteQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

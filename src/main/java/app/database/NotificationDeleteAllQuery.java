/*
 * Supplies the SQL that deletes every row of Notifications, as a statement Room compiles once and
 * shares among callers.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteAllQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "DELETE FROM Notifications";
    }
    
    public NotificationDeleteAllQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Supplies a reusable DELETE for the Notifications row whose notificationId equals its one
 * parameter; a NULL parameter matches no row.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "\n        DELETE FROM Notifications\n        WHERE notificationId = ?\n        ";
    }
    
    public NotificationDeleteQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

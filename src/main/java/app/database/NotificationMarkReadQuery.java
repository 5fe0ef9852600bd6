/*
 * Supplies a reusable UPDATE that sets isRead to 1 on the Notifications row matching its one
 * notificationId parameter; a row already read keeps the same value.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationMarkReadQuery extends SharedSQLiteStatement
{
    @Override
    public final String createQuery() {
        return "\n        UPDATE Notifications\n        SET isRead = 1\n        WHERE notificationId = ?\n        ";
    }
    
    public NotificationMarkReadQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

package app.database;

import i1.n;
import i1.t_2;

public final class NotificationMarkReadQuery extends t_2
{
    @Override
    public final String b() {
        // Only isRead changes. Repeating this for the same id has no further effect.
        return "\n        UPDATE Notifications\n        SET isRead = 1\n        WHERE notificationId = ?\n        ";
    }
    
    public NotificationMarkReadQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

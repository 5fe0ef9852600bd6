package app.database;

import i1.n;
import i1.t_2;

public final class NotificationDeleteQuery extends t_2
{
    @Override
    public final String b() {
        // Removes only rows with this id. An unknown id deletes nothing.
        return "\n        DELETE FROM Notifications\n        WHERE notificationId = ?\n        ";
    }
    
    public NotificationDeleteQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

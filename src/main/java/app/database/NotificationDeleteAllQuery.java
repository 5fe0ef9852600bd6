package app.database;

import i1.n;
import i1.t_2;

public final class NotificationDeleteAllQuery extends t_2
{
    @Override
    public final String b() {
        // There is no WHERE clause, so this empties the Notifications table entirely.
        return "DELETE FROM Notifications";
    }
    
    public NotificationDeleteAllQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

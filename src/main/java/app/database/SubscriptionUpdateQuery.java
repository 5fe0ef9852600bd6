package app.database;

import i1.RoomDatabase;
import i1.t_2;

@SuppressWarnings("unchecked")
public final class SubscriptionUpdateQuery extends t_2 {
    public SubscriptionUpdateQuery(RoomDatabase database) {
        super(database);
    }

    /**
     * Parameter 1 is the 1/0 flag and parameter 2 is the row id.
     */
    @Override
    public String b() {
        return "UPDATE MailSettings SET isSubscribed=? WHERE id=?";
    }
}

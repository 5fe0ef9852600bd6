/*
 * Holds the reusable UPDATE statement that sets the subscription flag of one MailSettings row,
 * found by its id, for setFlag.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SubscriptionUpdateQuery extends SharedSQLiteStatement {
    public SubscriptionUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE MailSettings SET isSubscribed=? WHERE id=?";
    }
}

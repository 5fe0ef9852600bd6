/*
 * Supplies Room's shared, reusable delete that removes every NotificationDataDiffs row whose
 * timestamp is strictly below the single bound cutoff.
 */
package app.callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDiffDeleteStatement extends SharedSQLiteStatement {
    public NotificationDiffDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM NotificationDataDiffs\n        WHERE timestamp < ?\n        ";
    }
}

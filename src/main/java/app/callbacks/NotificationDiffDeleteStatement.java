package app.callbacks;

import i1.RoomDatabase;
import i1.SharedSQLiteStatement;

public final class NotificationDiffDeleteStatement extends SharedSQLiteStatement {
    public NotificationDiffDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Strict less-than: a row stamped exactly at the bound value is not deleted.
        return "\n        DELETE FROM NotificationDataDiffs\n        WHERE timestamp < ?\n        ";
    }
}

/*
 * Supplies Room's shared, reusable delete that removes every FileDataDiffs row whose timestamp is
 * strictly below the one bound cutoff.
 */
package app.callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FileDiffDeleteStatement extends SharedSQLiteStatement {
    public FileDiffDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM FileDataDiffs\n        WHERE timestamp < ?\n        ";
    }
}

/*
 * Supplies Room's shared, reusable delete that removes every ProjectStatusDiffs row whose
 * timestamp is strictly below the one bound cutoff.
 */
package app.callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectStatusDiffDeleteOlderThanStatement extends SharedSQLiteStatement {
    public ProjectStatusDiffDeleteOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ProjectStatusDiffs WHERE timestamp < ? ";
    }
}

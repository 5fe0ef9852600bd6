/*
 * Supplies Room's shared, reusable delete that removes every ChecklistDataDiffs row whose
 * timestamp is strictly below the single bound cutoff.
 */
package app.callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChecklistDiffDeleteStatement extends SharedSQLiteStatement {
    public ChecklistDiffDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ChecklistDataDiffs WHERE timestamp < ? ";
    }
}

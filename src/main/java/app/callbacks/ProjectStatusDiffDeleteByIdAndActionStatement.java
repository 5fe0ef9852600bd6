/*
 * Supplies Room's shared, reusable delete that removes ProjectStatusDiffs rows whose id and action
 * both equal the two bound values, with action quoted in backquotes.
 */
package app.callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectStatusDiffDeleteByIdAndActionStatement extends SharedSQLiteStatement {
    public ProjectStatusDiffDeleteByIdAndActionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ProjectStatusDiffs WHERE id = ? AND `action` = ? ";
    }
}

package app.callbacks;

import i1.RoomDatabase;
import i1.SharedSQLiteStatement;

public final class ProjectStatusDiffDeleteOlderThanStatement extends SharedSQLiteStatement {
    public ProjectStatusDiffDeleteOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Strict less-than: a row stamped exactly at the bound value is kept.
        return "DELETE FROM ProjectStatusDiffs WHERE timestamp < ? ";
    }
}

package app.callbacks;

import i1.RoomDatabase;
import i1.SharedSQLiteStatement;

public final class ChecklistDiffDeleteStatement extends SharedSQLiteStatement {
    public ChecklistDiffDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Strict less-than: a row whose timestamp equals the bound value is kept.
        return "DELETE FROM ChecklistDataDiffs WHERE timestamp < ? ";
    }
}

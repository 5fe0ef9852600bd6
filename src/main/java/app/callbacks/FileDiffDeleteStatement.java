package app.callbacks;

import i1.RoomDatabase;
import i1.SharedSQLiteStatement;

public final class FileDiffDeleteStatement extends SharedSQLiteStatement {
    public FileDiffDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Strict less-than: a row stamped exactly at the bound value survives.
        return "\n        DELETE FROM FileDataDiffs\n        WHERE timestamp < ?\n        ";
    }
}

package app.callbacks;

import i1.RoomDatabase;
import i1.SharedSQLiteStatement;

public final class ProjectStatusDiffDeleteByIdAndActionStatement extends SharedSQLiteStatement {
    public ProjectStatusDiffDeleteByIdAndActionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Parameter 1 is id and parameter 2 is action. Backquotes keep action read as a column
        // name, since ACTION is an SQLite keyword.
        return "DELETE FROM ProjectStatusDiffs WHERE id = ? AND `action` = ? ";
    }
}

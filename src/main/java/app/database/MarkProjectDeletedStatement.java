package app.database;

import i1.n;
import i1.t_2;

/**
 * Soft delete matched ignoring case; the row itself is kept.
 */
public final class MarkProjectDeletedStatement extends t_2 {
    public MarkProjectDeletedStatement(final n db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE ProjectData SET projectState = 'deleted' WHERE projectId=? COLLATE NOCASE";
    }

}

package app.database;

import i1.n;
import i1.t_2;

/**
 * Marks a project 'removed'; the id must match exactly, including case.
 */
public final class MarkProjectRemovedStatement extends t_2 {
    public MarkProjectRemovedStatement(final n db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE ProjectData SET projectState = 'removed' WHERE projectId=?";
    }

}

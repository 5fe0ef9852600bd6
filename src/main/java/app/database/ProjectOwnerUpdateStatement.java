package app.database;

import i1.n;
import i1.t_2;

/**
 * Sets ownerId for one project, with the id matched ignoring case.
 */
public final class ProjectOwnerUpdateStatement extends t_2 {
    public ProjectOwnerUpdateStatement(final n db) {
        super(db);
    }

    @Override
    public String b() {
        return "UPDATE ProjectData SET ownerId=? WHERE projectId=? COLLATE NOCASE";
    }
}

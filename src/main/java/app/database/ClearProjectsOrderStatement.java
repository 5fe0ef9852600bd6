package app.database;

import i1.n;
import i1.t_2;

/**
 * Removes every ProjectsOrder row; ProjectData is untouched.
 */
public final class ClearProjectsOrderStatement extends t_2 {
    public ClearProjectsOrderStatement(final n db) {
        super(db);
    }

    @Override
    public String b() {
        return "DELETE FROM ProjectsOrder";
    }
}

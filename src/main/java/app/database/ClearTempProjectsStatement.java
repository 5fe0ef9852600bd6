package app.database;

import i1.n;
import i1.t_2;

/**
 * Deletes every project whose state is 'temp', whatever its id.
 */
public final class ClearTempProjectsStatement extends t_2 {
    public ClearTempProjectsStatement(final n db) {
        super(db);
    }

    @Override
    public String b() {
        return "DELETE FROM ProjectData WHERE projectState = 'temp'";
    }

}

package app.database;

import i1.n;
import i1.t_2;

public final class ProjectColumnsDeleteQuery extends t_2
{
    /**
     * Removes every column row whose projectStatusId equals the single bound value.
     */
    @Override
    public final String b() {
        return "DELETE FROM ProjectColumns WHERE projectStatusId = ?";
    }
    
    public ProjectColumnsDeleteQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

package app.database;

import i1.n;
import i1.t_2;

public final class ProjectTaskFileDeleteQuery extends t_2
{
    /**
     * Deletes every file row with the bound fileId, whatever task it belongs to.
     */
    @Override
    public final String b() {
        return "DELETE FROM ProjectTaskFile WHERE fileId=?";
    }
    
    public ProjectTaskFileDeleteQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

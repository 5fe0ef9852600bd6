package app.database;

import i1.n;
import i1.t_2;

public final class ProjectTaskSoftDeleteQuery extends t_2
{
    /**
     * Rows are kept, only flagged. COLLATE NOCASE matches taskId ignoring ASCII letter case.
     */
    @Override
    public final String b() {
        return "UPDATE ProjectTasks SET isDeleted = 1 WHERE taskId=? COLLATE NOCASE";
    }
    
    public ProjectTaskSoftDeleteQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

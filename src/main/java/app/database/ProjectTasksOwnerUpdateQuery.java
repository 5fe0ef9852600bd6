package app.database;

import i1.n;
import i1.t_2;

public final class ProjectTasksOwnerUpdateQuery extends t_2
{
    /**
     * Placeholders in order: new ownerId, projectId, old ownerId. Tasks of other owners stay.
     */
    @Override
    public final String b() {
        return "UPDATE ProjectTasks SET ownerId=? WHERE projectId=? AND ownerId=?";
    }
    
    public ProjectTasksOwnerUpdateQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

package app.database;

import i1.n;
import i1.t_2;

public final class ProjectTaskCheckListDeleteQuery extends t_2
{
    /**
     * Deletes by checklistItemId alone, and taskId and projectId are not checked.
     */
    @Override
    public final String b() {
        return "DELETE FROM ProjectTaskCheckList WHERE checklistItemId = ?";
    }
    
    public ProjectTaskCheckListDeleteQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

package app.database;

import i1.n;
import i1.t_2;

public final class ProjectTasksTeamResetQuery extends t_2
{
    /**
     * Placeholders: projectId, then teamId. Only that team's tasks in that project lose it.
     */
    @Override
    public final String b() {
        return "UPDATE ProjectTasks SET teamId = null WHERE projectId=? AND teamId=?";
    }
    
    public ProjectTasksTeamResetQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

package app.database;

import i1.n;
import i1.t_2;

public final class TasksOrderDeleteQuery extends t_2
{
    /**
     * Clears the whole stored task order for one project in one statement.
     */
    @Override
    public final String b() {
        return "DELETE FROM TasksOrder WHERE projectId = ?";
    }
    
    public TasksOrderDeleteQuery(final n roomDatabase) {
        super(roomDatabase);
    }
}

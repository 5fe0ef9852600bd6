package app.database;

import app.model.TaskPosition;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * One row per task position. A repeated key replaces the earlier row.
 */
public final class TasksOrderInsertAdapter extends e_2
{
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `TasksOrder` (`taskId`,`projectId`,`sortOrder`) VALUES (?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final TaskPosition entity2;
        String taskId;
        String projectId;
        entity2 = (TaskPosition)entity;
        taskId = entity2.taskId;
        if (taskId == null) {
            statement.d0(1);
        }
        else {
            statement.J(taskId, 1);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.d0(2);
        }
        else {
            statement.J(projectId, 2);
        }
        // sortOrder is bound at position 3 with no null branch.
        statement.D(3, entity2.sortOrder);
    }
    
    public TasksOrderInsertAdapter(final n roomDatabase) {
        super(roomDatabase, 1);
    }
}

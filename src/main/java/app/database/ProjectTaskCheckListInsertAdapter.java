package app.database;

import app.model.CheckListItem;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Writes one checklist item. A conflicting row is replaced, so the same item can be saved
 * repeatedly.
 */
public final class ProjectTaskCheckListInsertAdapter extends e_2
{
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ProjectTaskCheckList` (`taskId`,`projectId`,`checklistItemId`,`name`,`isDone`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final CheckListItem entity2;
        String taskId;
        String projectId;
        String checklistItemId;
        String name;
        entity2 = (CheckListItem)entity;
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
        checklistItemId = entity2.checklistItemId;
        if (checklistItemId == null) {
            statement.d0(3);
        }
        else {
            statement.J(checklistItemId, 3);
        }
        name = entity2.name;
        if (name == null) {
            statement.d0(4);
        }
        else {
            statement.J(name, 4);
        }
        // isDone is stored as 1 for true and 0 for false.
        statement.D(5, (long)(entity2.isDone ? 1 : 0));
    }
    
    public ProjectTaskCheckListInsertAdapter(final n roomDatabase) {
        super(roomDatabase, 1);
    }
}

package app.database;

import app.model.CheckListItem;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Updates one checklist row, matched by its checklistItemId.
 */
public final class ProjectTaskCheckListUpdateAdapter extends e_2
{
    @Override
    public final String b() {
        return "UPDATE OR ABORT `ProjectTaskCheckList` SET `taskId` = ?,`projectId` = ?,`checklistItemId` = ?,`name` = ?,`isDone` = ? WHERE `checklistItemId` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final CheckListItem entity2;
        String taskId;
        String projectId;
        String checklistItemId;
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
        final String name = entity2.name;
        if (name == null) {
            statement.d0(4);
        }
        else {
            statement.J(name, 4);
        }
        // isDone is stored as 1 for true and 0 for false.
        statement.D(5, (long)(entity2.isDone ? 1 : 0));
        // key for the WHERE clause
        if (checklistItemId == null) {
            statement.d0(6);
            return;
        }
        statement.J(checklistItemId, 6);
    }
    
    public ProjectTaskCheckListUpdateAdapter(final n roomDatabase) {
        super(roomDatabase, 0);
    }
}

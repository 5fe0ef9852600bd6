package app.database;

import app.model.CheckListItem;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Deletes by checklistItemId only. The other fields of the passed item are ignored.
 */
public final class ProjectTaskCheckListDeleteAdapter extends e_2
{
    @Override
    public final String b() {
        return "DELETE FROM `ProjectTaskCheckList` WHERE `checklistItemId` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final CheckListItem checkListItem;
        String params;
        checkListItem = (CheckListItem)entity;
        params = checkListItem.checklistItemId;
        // Position 1 is the only placeholder, so nothing is left to bind after this branch.
        if (params == null) {
            statement.d0(1);
            return;
        }
        statement.J(params, 1);
    }
    
    public ProjectTaskCheckListDeleteAdapter(final n roomDatabase) {
        super(roomDatabase, 0);
    }
}

/*
 * Deletes ProjectTaskCheckList rows one entity at a time, keyed only by each CheckListItem's
 * checklistItemId and ignoring the item's other fields. An item with a null checklistItemId binds
 * NULL, which matches no row, so nothing is deleted.
 */
package app.database;

import app.model.CheckListItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectTaskCheckListDeleteAdapter extends EntityDeletionOrUpdateAdapter
{
    @Override
    public final String createQuery() {
        return "DELETE FROM `ProjectTaskCheckList` WHERE `checklistItemId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final CheckListItem checkListItem;
        String params;
        checkListItem = (CheckListItem)entity;
        params = checkListItem.checklistItemId;
        if (params == null) {
            statement.bindNull(1);
            return;
        }
        statement.bindString(1, params);
    }
    
    public ProjectTaskCheckListDeleteAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

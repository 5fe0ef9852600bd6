/*
 * Runs a prepared task query and returns one TaskBundle for every row, or an empty list when there
 * are none. The first pass collects the keys of the related data into six maps: team user, owner
 * user, attachments, checklist items, position and project. ProjectTaskDaoImpl's fill methods then
 * populate the map values. A second pass over the same cursor builds each bundle from its row and
 * those maps. The statement is kept across calls and released only in finalize.
 */
package app.database;

import android.database.Cursor;

import app.model.CheckListItem;
import app.model.FileAttachment;
import app.model.ProjectEntity;
import app.model.TaskBundle;
import app.model.TaskEntity;
import app.model.TaskPosition;
import app.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class TasksDatabaseImpl implements Callable {
    
    /**
     * Owned by this callable and released only in finalize, so the same query can be run
     * repeatedly.
     */
    public final androidx.room.RoomSQLiteQuery statement;
    public final ProjectTaskDaoImpl dao;
    
    public TasksDatabaseImpl(final ProjectTaskDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() throws Exception {
        final ProjectTaskDaoImpl dao = this.dao;
        // The local dao only supplies the database handle for the query. Later calls go through
        // the field, which holds the same object.
        final Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, this.statement, true);
        try {
            final int taskIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            final int projectIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int creationDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            final int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int projectStatusIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectStatusId");
            final int teamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "teamId");
            final int ownerIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int planDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "planDate");
            final int factDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "factDate");
            final int remindDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remindDate");
            final int repeatTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "repeatType");
            final int repeatRuleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "repeatRule");
            final int factArrayDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "factArrayDate");
            final int isDeletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            // Keyed by teamId and resolved to User values through fillUsersByIds, like the owner
            // map.
            final HashMap<Long, User> hashMap = new HashMap<Long, User>();
            final HashMap<Long, User> hashMap2 = new HashMap<Long, User>();
            // One list per distinct taskId. Two rows with the same taskId therefore receive the
            // same list object in their bundles.
            final HashMap<String, ArrayList<FileAttachment>> hashMap3 = new HashMap<String, ArrayList<FileAttachment>>();
            final HashMap<String, ArrayList<CheckListItem>> hashMap4 = new HashMap<String, ArrayList<CheckListItem>>();
            // Placeholders stay null unless fillProjectDataByIds supplies a project for that id.
            final HashMap<String, TaskPosition> hashMap5 = new HashMap<String, TaskPosition>();
            final HashMap<String, ProjectEntity> hashMap6 = new HashMap<String, ProjectEntity>();
            // First pass: collect the keys of all related rows
            while (cursor.moveToNext()) {
                // Null team ids are left out so that only real ids are passed to fillUsersByIds.
                if (!cursor.isNull(teamIdIndex)) {
                    hashMap.put(cursor.getLong(teamIdIndex), null);
                }
                hashMap2.put(cursor.getLong(ownerIdIndex), null);
                if (((ArrayList)hashMap3.get(cursor.getString(taskIdIndex))) == null) {
                    hashMap3.put(cursor.getString(taskIdIndex), new ArrayList<FileAttachment>());
                }
                if (((ArrayList)hashMap4.get(cursor.getString(taskIdIndex))) == null) {
                    hashMap4.put(cursor.getString(taskIdIndex), new ArrayList<CheckListItem>());
                }
                hashMap5.put(cursor.getString(taskIdIndex), null);
                hashMap6.put(cursor.getString(projectIdIndex), null);
            }
            // Rewinds the cursor so that the second loop's moveToNext starts at the first row
            // again.
            cursor.moveToPosition(-1);
            // Every map is populated before the second pass, which only reads from them.
            this.dao.fillUsersByIds(hashMap);
            this.dao.fillUsersByIds(hashMap2);
            this.dao.fillFilesByTaskIds(hashMap3);
            this.dao.fillChecklistsByTaskIds(hashMap4);
            this.dao.fillTasksOrderByTaskIds(hashMap5);
            this.dao.fillProjectDataByIds(hashMap6);
            // Sized to the row count, since the second pass adds exactly one bundle per row.
            final ArrayList<TaskBundle> list = new ArrayList<TaskBundle>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns map to null. ownerId is a primitive int, and isDeleted is true
                // for any nonzero value.
                final TaskEntity taskEntity = new TaskEntity(cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex), cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex)), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(projectStatusIdIndex) ? null : cursor.getString(projectStatusIdIndex), cursor.isNull(teamIdIndex) ? null : Integer.valueOf(cursor.getInt(teamIdIndex)), cursor.getInt(ownerIdIndex), cursor.isNull(planDateIndex) ? null : Long.valueOf(cursor.getLong(planDateIndex)), cursor.isNull(factDateIndex) ? null : Long.valueOf(cursor.getLong(factDateIndex)), cursor.isNull(remindDateIndex) ? null : Long.valueOf(cursor.getLong(remindDateIndex)), cursor.isNull(repeatTypeIndex) ? null : Integer.valueOf(cursor.getInt(repeatTypeIndex)), cursor.isNull(repeatRuleIndex) ? null : cursor.getString(repeatRuleIndex), cursor.isNull(factArrayDateIndex) ? null : cursor.getString(factArrayDateIndex), cursor.getInt(isDeletedIndex) != 0);
                User team_;
                // A null teamId gives a null team user directly, without a map lookup.
                if (cursor.isNull(teamIdIndex)) {
                    team_ = null;
                }
                else {
                    team_ = hashMap.get(cursor.getLong(teamIdIndex));
                }
                final User owner = hashMap2.get(cursor.getLong(ownerIdIndex));
                ArrayList<FileAttachment> value;
                // The empty-list fallbacks keep each bundle's lists non-null.
                if ((value = hashMap3.get(cursor.getString(taskIdIndex))) == null) {
                    value = new ArrayList<FileAttachment>();
                }
                ArrayList<CheckListItem> value2;
                if ((value2 = hashMap4.get(cursor.getString(taskIdIndex))) == null) {
                    value2 = new ArrayList<CheckListItem>();
                }
                // Position and project may be null when the fill step found nothing for that key.
                list.add(new TaskBundle(taskEntity, team_, owner, value, value2, hashMap5.get(cursor.getString(taskIdIndex)), hashMap6.get(cursor.getString(projectIdIndex))));
            }
            // An empty result set yields an empty list, not null.
            return list;
        }
        finally {
            // Only the cursor is closed here. The statement is kept for later calls.
            cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        // Returns the statement to Room's pool once the callable is collected.
        this.statement.release();
    }
}

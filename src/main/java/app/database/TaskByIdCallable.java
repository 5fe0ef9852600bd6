/*
 * Runs a prepared task query and returns one TaskBundle for the first row, or null when there is
 * none. It works in two passes. The first pass collects the keys of the related data into six
 * maps: team user, owner user, attachments, checklist items, position and project.
 * ProjectTaskDaoImpl's fill methods then populate the map values. The first row is then rebuilt
 * from the cursor and joined with those values. The statement is kept across calls and released
 * only in finalize.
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

public final class TaskByIdCallable implements Callable {
    
    /**
     * Owned by this callable. call() never releases it, so the same bound query can run more than
     * once.
     */
    public final androidx.room.RoomSQLiteQuery statement;
    /**
     * Supplies the database handle and the fill methods that resolve related rows.
     */
    public final ProjectTaskDaoImpl dao;
    
    public TaskByIdCallable(final ProjectTaskDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() throws Exception {
        // Room's DBUtil executes the bound statement here. Closing the returned cursor is this
        // method's job.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, true);
        try {
            // Each index is resolved by column name, and a missing column throws before any row is
            // read.
            final int constIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            final int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            final int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectStatusId");
            final int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "teamId");
            final int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "planDate");
            final int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "factDate");
            final int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remindDate");
            final int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "repeatType");
            final int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "repeatRule");
            final int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "factArrayDate");
            final int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            // Keyed by teamId and filled with User values through fillUsersByIds, the same method
            // used for owners.
            final HashMap<Long, User> hashMap = new HashMap<Long, User>();
            final HashMap<Long, User> hashMap2 = new HashMap<Long, User>();
            // Attachment and checklist lists are keyed by taskId and created once per distinct id,
            // so duplicate task rows share one list.
            final HashMap<String, ArrayList<FileAttachment>> hashMap3 = new HashMap<String, ArrayList<FileAttachment>>();
            final HashMap<String, ArrayList<CheckListItem>> hashMap4 = new HashMap<String, ArrayList<CheckListItem>>();
            // Position and project maps start with null placeholders that the fill methods
            // replace.
            final HashMap<String, TaskPosition> hashMap5 = new HashMap<String, TaskPosition>();
            final HashMap<String, ProjectEntity> hashMap6 = new HashMap<String, ProjectEntity>();
            // First pass: collect the keys of all related rows
            while (cursor.moveToNext()) {
                // Rows with a null teamId add no key, so only real ids are looked up. ownerId is
                // read without a null check.
                if (!cursor.isNull(columnIndexOrThrow7)) {
                    hashMap.put(cursor.getLong(columnIndexOrThrow7), null);
                }
                hashMap2.put(cursor.getLong(columnIndexOrThrow8), null);
                if (hashMap3.get(cursor.getString(constIndex)) == null) {
                    hashMap3.put(cursor.getString(constIndex), new ArrayList<FileAttachment>());
                }
                if (hashMap4.get(cursor.getString(constIndex)) == null) {
                    hashMap4.put(cursor.getString(constIndex), new ArrayList<CheckListItem>());
                }
                hashMap5.put(cursor.getString(constIndex), null);
                hashMap6.put(cursor.getString(columnIndexOrThrow2), null);
            }
            // Rewinds past the first pass so that moveToFirst reads the same data again.
            cursor.moveToPosition(-1);
            // All six maps are filled before any TaskBundle is built, so each lookup below sees
            // resolved values.
            this.dao.fillUsersByIds(hashMap);
            this.dao.fillUsersByIds(hashMap2);
            this.dao.fillFilesByTaskIds(hashMap3);
            this.dao.fillChecklistsByTaskIds(hashMap4);
            this.dao.fillTasksOrderByTaskIds(hashMap5);
            this.dao.fillProjectDataByIds(hashMap6);
            // Only the first row is used. Further rows are read in the first pass but produce no
            // bundle.
            if (cursor.moveToFirst()) {
                // Nullable columns become null. ownerId is read as a primitive int, and isDeleted
                // is true for any nonzero value.
                final TaskEntity taskEntity = new TaskEntity(cursor.isNull(constIndex) ? null : cursor.getString(constIndex), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4)), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7)), cursor.getInt(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9)), cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)), cursor.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow11)), cursor.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow12)), cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13), cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0);
                // The team user is looked up only when teamId is present. Otherwise it stays null
                // instead of being looked up under a default key.
                final User team_ = cursor.isNull(columnIndexOrThrow7) ? null : hashMap.get(cursor.getLong(columnIndexOrThrow7));
                final User owner = hashMap2.get(cursor.getLong(columnIndexOrThrow8));
                ArrayList<FileAttachment> value;
                // The empty-list fallbacks keep the bundle's lists non-null even if a fill method
                // dropped a key.
                if ((value = hashMap3.get(cursor.getString(constIndex))) == null) {
                    value = new ArrayList<FileAttachment>();
                }
                ArrayList<CheckListItem> value2;
                if ((value2 = hashMap4.get(cursor.getString(constIndex))) == null) {
                    value2 = new ArrayList<CheckListItem>();
                }
                // Position and project come straight from their maps and are null unless the fill
                // method supplied a value.
                return new TaskBundle(taskEntity, team_, owner, value, value2, hashMap5.get(cursor.getString(constIndex)), hashMap6.get(cursor.getString(columnIndexOrThrow2)));
            }
            return null;
        }
        finally {
            // Only the cursor is closed. The statement stays open for the next call.
            cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        // Returns the statement to Room's pool when the callable is garbage-collected. call() must
        // not run after this.
        this.statement.release();
    }
}

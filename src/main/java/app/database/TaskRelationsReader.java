/*
 * Builds one TaskBundle for each row of a task query, combining the task with its team user,
 * owner, files, checklist, position and project. The rows are scanned once to collect the distinct
 * keys of each relation into maps. The DAO's fill methods are called on those maps, and then a
 * second scan from the top builds each TaskEntity and reads its related values back by key. The
 * query stays usable across calls and is released only at finalization.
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

public final class TaskRelationsReader implements Callable {
    public final ProjectTaskDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sqliteQuery;

    public TaskRelationsReader(ProjectTaskDaoImpl projectTaskDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = projectTaskDaoImpl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.sqliteQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The DAO provides both the database handle and the fill methods used between the passes.
        ProjectTaskDaoImpl projectTaskDaoImpl = this.dao;
        // The cursor is walked twice, so it must allow moving back to before the first row.
        Cursor query = androidx.room.util.DBUtil.query(projectTaskDaoImpl.__db, this.sqliteQuery, true);
        try {
            // Each column is found by name once; a missing column throws before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "taskId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "projectId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "creationDate");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "projectStatusId");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "teamId");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ownerId");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "planDate");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "factDate");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "remindDate");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "repeatType");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "repeatRule");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "factArrayDate");
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            // Team users keyed by teamId; rows with a NULL teamId add nothing here.
            HashMap<Long, User> hashMap = new HashMap<>();
            // Owner users keyed by ownerId, which has no NULL check.
            HashMap<Long, User> hashMap2 = new HashMap<>();
            // Files and checklist items, both keyed by taskId and pre-filled with empty lists.
            HashMap<String, ArrayList<FileAttachment>> hashMap3 = new HashMap<>();
            HashMap<String, ArrayList<CheckListItem>> hashMap4 = new HashMap<>();
            // Position keyed by taskId and project keyed by projectId, both starting with null
            // values.
            HashMap<String, TaskPosition> hashMap5 = new HashMap<>();
            HashMap<String, ProjectEntity> hashMap6 = new HashMap<>();
            // First pass: collect the keys of related rows so they can be loaded in bulk.
            while (query.moveToNext()) {
                // A row without a team contributes no key, and its bundle gets a null team user in
                // the second pass.
                if (!query.isNull(columnIndexOrThrow7)) {
                    hashMap.put(Long.valueOf(query.getLong(columnIndexOrThrow7)), null);
                }
                // Repeated owners collapse to one key: rows owned by 4, 4 and 5 leave the keys 4
                // and 5.
                hashMap2.put(Long.valueOf(query.getLong(columnIndexOrThrow8)), null);
                String string = query.getString(columnIndexOrThrow);
                // A repeated taskId keeps its first list, so later rows with that taskId share it.
                if (hashMap3.get(string) == null) {
                    hashMap3.put(string, new ArrayList<>());
                }
                String string2 = query.getString(columnIndexOrThrow);
                if (hashMap4.get(string2) == null) {
                    hashMap4.put(string2, new ArrayList<>());
                }
                hashMap5.put(query.getString(columnIndexOrThrow), null);
                hashMap6.put(query.getString(columnIndexOrThrow2), null);
            }
            // Moving to position -1 lets the next moveToNext land on the first row again.
            query.moveToPosition(-1);
            // The second pass depends on these calls having run, since it reads the map values
            // they leave behind.
            projectTaskDaoImpl.fillUsersByIds(hashMap);
            projectTaskDaoImpl.fillUsersByIds(hashMap2);
            projectTaskDaoImpl.fillFilesByTaskIds(hashMap3);
            projectTaskDaoImpl.fillChecklistsByTaskIds(hashMap4);
            projectTaskDaoImpl.fillTasksOrderByTaskIds(hashMap5);
            projectTaskDaoImpl.fillProjectDataByIds(hashMap6);
            // With no rows, both loops are skipped and the result is an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                TaskEntity taskEntity = new TaskEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)), query.getInt(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)), query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15) != 0);
                // The lookup uses teamId as a long, the same type stored as the key in the first
                // pass.
                User teamUser = query.isNull(columnIndexOrThrow7) ? null : hashMap.get(Long.valueOf(query.getLong(columnIndexOrThrow7)));
                User owner = hashMap2.get(Long.valueOf(query.getLong(columnIndexOrThrow8)));
                ArrayList<FileAttachment> fileAttachments = hashMap3.get(query.getString(columnIndexOrThrow));
                // An absent list is replaced by a new empty list, so a bundle never carries a null
                // list.
                if (fileAttachments == null) {
                    fileAttachments = new ArrayList<>();
                }
                ArrayList<CheckListItem> checkListItems = hashMap4.get(query.getString(columnIndexOrThrow));
                if (checkListItems == null) {
                    checkListItems = new ArrayList<>();
                }
                // Position and project are taken from their maps as they are and stay null when no
                // value was filled for that key.
                arrayList.add(new TaskBundle(taskEntity, teamUser, owner, fileAttachments, checkListItems, hashMap5.get(query.getString(columnIndexOrThrow)), hashMap6.get(query.getString(columnIndexOrThrow2))));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}

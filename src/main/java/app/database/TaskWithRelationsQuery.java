/*
 * Builds one TaskBundle per task row, joining the task's own columns with its team and owner
 * users, its files, checklist items, position and project. It reads the cursor twice. The first
 * pass gathers every referenced key into six maps, and each map then goes once to a ProjectDaoImpl
 * fill method. The second pass builds each bundle by looking up the related objects in those maps
 * by the same keys, so related data is requested per map covering all rows, not once per task. The
 * query object is released only in finalize.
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

public final class TaskWithRelationsQuery implements Callable<Object> {
    public final ProjectDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sql;

    public TaskWithRelationsQuery(ProjectDaoImpl taskDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = taskDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ProjectDaoImpl taskDao = this.dao;
        Cursor query = androidx.room.util.DBUtil.query(taskDao.database, this.sql, true);
        ArrayList arrayList;
        try {
            // Lookups throw on a missing column name, before either pass reads a row.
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
            // The maps keyed by teamId and ownerId collect user keys; their values start as null
            // and are read back in the second pass.
            HashMap<Long, User> hashMap = new HashMap<>();
            HashMap<Long, User> hashMap2 = new HashMap<>();
            // The file and checklist maps are keyed by taskId and seeded with empty lists in the
            // first pass.
            HashMap<String, ArrayList<FileAttachment>> hashMap3 = new HashMap<>();
            HashMap<String, ArrayList<CheckListItem>> hashMap4 = new HashMap<>();
            HashMap<String, TaskPosition> hashMap5 = new HashMap<>();
            HashMap<String, ProjectEntity> hashMap6 = new HashMap<>();
            // First pass collects the keys of the related rows, which are then loaded in bulk.
            while (query.moveToNext()) {
                // teamId is nullable, so a task without a team adds no key here.
                if (!query.isNull(columnIndexOrThrow7)) {
                    hashMap.put(query.getLong(columnIndexOrThrow7), null);
                }
                // ownerId is always added, and duplicate keys collapse: two tasks with owner 7
                // leave a single entry 7.
                hashMap2.put(query.getLong(columnIndexOrThrow8), null);
                String string = query.getString(columnIndexOrThrow);
                // The get-then-put keeps an existing list, so a taskId seen twice keeps one list
                // instead of having it reset.
                if (hashMap3.get(string) == null) {
                    hashMap3.put(string, new ArrayList<>());
                }
                string = query.getString(columnIndexOrThrow);
                if (hashMap4.get(string) == null) {
                    hashMap4.put(string, new ArrayList<>());
                }
                hashMap5.put(query.getString(columnIndexOrThrow), null);
                // projectId keys are deduplicated too: tasks a and b in project p leave one entry
                // p, so fillProjects receives p once for both.
                hashMap6.put(query.getString(columnIndexOrThrow2), null);
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0; without it the second pass would see no rows.
            query.moveToPosition(-1);
            // Each map is handed over once, after all its keys are collected; the second pass uses
            // only what these calls leave in the maps.
            taskDao.fillUsers(hashMap);
            taskDao.fillUsers(hashMap2);
            taskDao.fillFiles(hashMap3);
            taskDao.fillChecklists(hashMap4);
            taskDao.fillTaskOrders(hashMap5);
            taskDao.fillProjects(hashMap6);
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string2;
                Long l;
                Integer num;
                String string3 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string4 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string5 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                Long valueOf = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                String string6 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                if (query.isNull(columnIndexOrThrow6)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow6);
                }
                Integer valueOf2 = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                int i = query.getInt(columnIndexOrThrow8);
                Long valueOf3 = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                Long valueOf4 = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                Long valueOf5 = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                // repeatType is optional; a NULL column leaves num null rather than 0.
                if (query.isNull(columnIndexOrThrow12)) {
                    l = valueOf5;
                    num = null;
                } else {
                    l = valueOf5;
                    num = Integer.valueOf(query.getInt(columnIndexOrThrow12));
                }
                String str = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String str2 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                boolean isDeleted = query.getInt(columnIndexOrThrow15) != 0;
                TaskEntity taskEntity = new TaskEntity(string3, string4, string5, valueOf, string6, string2, valueOf2, i, valueOf3, valueOf4, l, num, str, str2, isDeleted);
                // The isNull check mirrors the first pass, so a task without a team gets a null
                // team instead of a lookup.
                User team = query.isNull(columnIndexOrThrow7) ? null : hashMap.get(query.getLong(columnIndexOrThrow7));
                User owner = hashMap2.get(query.getLong(columnIndexOrThrow8));
                ArrayList<FileAttachment> files = hashMap3.get(query.getString(columnIndexOrThrow));
                // Falls back to a new empty list if the map holds no list for this taskId, so
                // files is never null; checkList below works the same way.
                if (files == null) {
                    files = new ArrayList<>();
                }
                ArrayList<CheckListItem> checkList = hashMap4.get(query.getString(columnIndexOrThrow));
                if (checkList == null) {
                    checkList = new ArrayList<>();
                }
                // Position and project are taken as found and may be null when the map holds
                // nothing for the key.
                TaskPosition taskPosition = hashMap5.get(query.getString(columnIndexOrThrow));
                ProjectEntity projectEntity = hashMap6.get(query.getString(columnIndexOrThrow2));
                arrayList.add(new TaskBundle(taskEntity, team, owner, files, checkList, taskPosition, projectEntity));
            }
        } finally {
            // The cursor is closed in finally on every path, including a throw from one of the
            // fill calls.
            query.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.sql.release();
    }
}

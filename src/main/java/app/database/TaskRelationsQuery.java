/*
 * Loads tasks together with their related rows and returns one TaskBundle per task row. The cursor
 * is read twice. The first pass gathers team, owner, task and project keys into six maps, and the
 * DAO's fill methods are then called on those maps. After a rewind, the second pass builds each
 * TaskEntity and looks up its relations in the maps, so each relation type needs one call rather
 * than one per row. The query object is released only when this instance is finalized.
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

public final class TaskRelationsQuery implements Callable {
    public final ProjectTaskDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sqliteQuery;

    public TaskRelationsQuery(ProjectTaskDaoImpl projectTaskDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = projectTaskDaoImpl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.sqliteQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ProjectTaskDaoImpl projectTaskDaoImpl = this.dao;
        // The cursor has to support rewinding, since the same rows are walked twice.
        Cursor query = androidx.room.util.DBUtil.query(projectTaskDaoImpl.__db, this.sqliteQuery, true);
        try {
            // Columns are resolved by name once; a missing column throws before either pass
            // begins.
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
            // Keyed by teamId; it holds keys only for rows whose teamId is not NULL.
            HashMap<Long, User> hashMap = new HashMap<>();
            // Keyed by ownerId, which is read without a NULL check.
            HashMap<Long, User> hashMap2 = new HashMap<>();
            // Both list maps are keyed by taskId and seeded with empty lists that the fill calls
            // can add to.
            HashMap<String, ArrayList<FileAttachment>> hashMap3 = new HashMap<>();
            HashMap<String, ArrayList<CheckListItem>> hashMap4 = new HashMap<>();
            // Keyed by taskId and by projectId; the values start as null placeholders.
            HashMap<String, TaskPosition> hashMap5 = new HashMap<>();
            HashMap<String, ProjectEntity> hashMap6 = new HashMap<>();
            // First pass: collect the keys of related rows so they can be loaded in bulk.
            while (query.moveToNext()) {
                // A NULL teamId adds no key, so no user is looked up for that row and the bundle's
                // team user stays null.
                if (!query.isNull(columnIndexOrThrow7)) {
                    hashMap.put(Long.valueOf(query.getLong(columnIndexOrThrow7)), null);
                }
                // Map keys remove duplicates: owners 7, 7 and 9 across three rows leave two keys,
                // 7 and 9.
                hashMap2.put(Long.valueOf(query.getLong(columnIndexOrThrow8)), null);
                String string = query.getString(columnIndexOrThrow);
                // If a taskId repeats, the existing list is kept, so rows with the same taskId
                // share one list.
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
            // Rewinds to before the first row so that moveToNext in the second pass starts at row
            // 0.
            query.moveToPosition(-1);
            // These calls must run between the two passes, because the second pass reads whatever
            // values they leave in the maps.
            projectTaskDaoImpl.fillUsersByIds(hashMap);
            projectTaskDaoImpl.fillUsersByIds(hashMap2);
            projectTaskDaoImpl.fillFilesByTaskIds(hashMap3);
            projectTaskDaoImpl.fillChecklistsByTaskIds(hashMap4);
            projectTaskDaoImpl.fillTasksOrderByTaskIds(hashMap5);
            projectTaskDaoImpl.fillProjectDataByIds(hashMap6);
            // An empty result skips both loops and returns an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                TaskEntity taskEntity = new TaskEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)), query.getInt(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)), query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15) != 0);
                // The lookup key is teamId read as a long, which matches the keys stored in the
                // first pass.
                User teamUser = query.isNull(columnIndexOrThrow7) ? null : hashMap.get(Long.valueOf(query.getLong(columnIndexOrThrow7)));
                User owner = hashMap2.get(Long.valueOf(query.getLong(columnIndexOrThrow8)));
                ArrayList<FileAttachment> fileAttachments = hashMap3.get(query.getString(columnIndexOrThrow));
                // A missing list falls back to a new empty one, so the bundle never holds a null
                // list.
                if (fileAttachments == null) {
                    fileAttachments = new ArrayList<>();
                }
                ArrayList<CheckListItem> checkListItems = hashMap4.get(query.getString(columnIndexOrThrow));
                if (checkListItems == null) {
                    checkListItems = new ArrayList<>();
                }
                // Position and project come straight from their maps and are null when nothing was
                // filled for that key.
                arrayList.add(new TaskBundle(taskEntity, teamUser, owner, fileAttachments, checkListItems, hashMap5.get(query.getString(columnIndexOrThrow)), hashMap6.get(query.getString(columnIndexOrThrow2))));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}

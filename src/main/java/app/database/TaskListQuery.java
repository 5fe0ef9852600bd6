/*
 * Maps every row of a task query to a TaskEntity and returns the entities as a list in cursor
 * order. Columns are found by name once, and then each row is read in a single forward pass. No
 * linked users, files or projects are loaded here. The query object is kept alive across runs and
 * released only at finalization.
 */
package app.database;

import android.database.Cursor;

import app.model.TaskEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskListQuery implements Callable {
    /**
     * Used only for its database handle; the query itself is held in sqliteQuery.
     */
    public final ProjectTaskDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sqliteQuery;

    public TaskListQuery(ProjectTaskDaoImpl projectTaskDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = projectTaskDaoImpl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    /**
     * Release is left to finalization because call() may run more than once with the same query.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.sqliteQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.__db, this.sqliteQuery, false);
        try {
            // Finding columns by name keeps the mapping correct whatever order the SELECT returns
            // them in; a missing column throws IllegalArgumentException before any row is read.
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
            // The count only sizes the list; an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Constructor arguments follow the column indices 1 to 15. NULL in a nullable
                // column becomes null, ownerId is read as a plain int, and isDeleted is true for
                // any non-zero value, so 1 gives true and 0 gives false.
                arrayList.add(new TaskEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)), query.getInt(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)), query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15) != 0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}

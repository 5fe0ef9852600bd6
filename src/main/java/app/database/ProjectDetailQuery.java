/*
 * Loads one project and its team users inside a single Room transaction, returning a
 * ProjectEntity2, or null when no row matches. call() first collects every row's projectId as a
 * key and hands that map to the owner's loadTeamUsers. It then builds the result from the first
 * row only, attaching the list found under that row's id. The cursor is closed before the
 * transaction ends, and finalize() releases the held query.
 */
package app.database;

import android.database.Cursor;

import app.model.ProjectEntity;
import app.model.ProjectEntity2;
import app.model.User;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ProjectDetailQuery implements Callable {
    public final ProjectsDatabaseImpl owner;
    public final RoomSQLiteQuery query;

    public ProjectDetailQuery(ProjectsDatabaseImpl projectDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = projectDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ProjectsDatabaseImpl projectDao = this.owner;
        RoomDatabase roomDatabase = projectDao.database;
        // Opening the transaction first keeps the row read and the user load together.
        // endTransaction in the outer finally rolls back unless setTransactionSuccessful was
        // reached.
        roomDatabase.beginTransaction();
        try {
            Cursor queryAllRows = androidx.room.util.DBUtil.query(roomDatabase, this.query, true);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectId");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "description");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "ownerId");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "defaultView");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "showDone");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectState");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "color");
                // Holds one entry per distinct projectId, each starting as an empty list. HashMap
                // also accepts a null key, so a NULL projectId gets an entry too.
                HashMap<String, ArrayList<User>> arrayMap = new HashMap<>();
                while (queryAllRows.moveToNext()) {
                    String string = queryAllRows.getString(columnIndexOrThrow);
                    if (arrayMap.get(string) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                }
                // moveToFirst below starts from row 0 regardless, so rows after the first only
                // ever contribute keys.
                queryAllRows.moveToPosition(-1);
                projectDao.loadTeamUsers(arrayMap);
                if (queryAllRows.moveToFirst()) {
                    // showDone becomes true for any non-zero value (1 gives true, 0 gives false).
                    // ownerId is read as an int with no NULL check.
                    ProjectEntity projectEntity = new ProjectEntity(queryAllRows.isNull(columnIndexOrThrow) ? null : queryAllRows.getString(columnIndexOrThrow), queryAllRows.isNull(columnIndexOrThrow2) ? null : queryAllRows.getString(columnIndexOrThrow2), queryAllRows.isNull(columnIndexOrThrow3) ? null : queryAllRows.getString(columnIndexOrThrow3), queryAllRows.getInt(columnIndexOrThrow4), queryAllRows.isNull(columnIndexOrThrow5) ? null : queryAllRows.getString(columnIndexOrThrow5), queryAllRows.getInt(columnIndexOrThrow6) != 0, queryAllRows.isNull(columnIndexOrThrow7) ? null : queryAllRows.getString(columnIndexOrThrow7), queryAllRows.isNull(columnIndexOrThrow8) ? null : queryAllRows.getString(columnIndexOrThrow8));
                    ArrayList<User> arrayList = arrayMap.get(queryAllRows.getString(columnIndexOrThrow));
                    // A missing entry falls back to an empty list, so the result never carries a
                    // null user list.
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    roomDatabase.setTransactionSuccessful();
                    return new ProjectEntity2(projectEntity, arrayList);
                }
                // With no rows the transaction still commits, and the caller gets null rather than
                // an empty object.
                roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                queryAllRows.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}

/*
 * Reads the recent-projects query into ProjectTimestamp objects for the Flow in
 * RecentProjectDaoImpl.observeItems, which reruns it whenever RecentProjects or ProjectData
 * changes. The query is reused across reruns and released only in finalize, while each run closes
 * its own cursor.
 */
package app.database;

import android.database.Cursor;

import app.model.ProjectTimestamp;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecentProjectListQuery implements Callable<Object> {
    public final RecentProjectDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sql;

    public RecentProjectListQuery(RecentProjectDaoImpl recentProjectDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = recentProjectDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.sql, false);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only projectId is null-checked; timestamp is read as a primitive long.
                arrayList.add(new ProjectTimestamp(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2)));
            }
        } finally {
            // The cursor is closed in finally, so it is freed even if a read throws.
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.sql.release();
    }
}

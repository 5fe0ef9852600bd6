/*
 * Runs a Room query against the notification DAO's database and returns the first column of the
 * first row as a boxed Integer, or null when there is no row or that value is NULL.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CountQuery implements Callable {
    public final NotificationDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery sqliteQuery;

    public CountQuery(NotificationDao_Impl notificationDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = notificationDao_Impl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    /**
     * The query is released only here, when the garbage collector reclaims this instance, so
     * call() can run it again.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.sqliteQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Integer num;
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.sqliteQuery, false);
        try {
            if (query.moveToFirst() && !query.isNull(0)) {
                num = Integer.valueOf(query.getInt(0));
                return num;
            }
            num = null;
            return num;
        } finally {
            query.close();
        }
    }
}

/*
 * Runs the held RoomSQLiteQuery against the owning UserDao's database without a transaction and
 * turns each row into a User, returning all of them as a list in cursor order. finalize() releases
 * the query once the object is collected.
 */
package app.database;

import android.database.Cursor;

import app.model.User;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserAccountQuery implements Callable {
    public final UserDao owner;
    public final RoomSQLiteQuery query;

    public UserAccountQuery(UserDao userDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = userDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor queryAllRows = androidx.room.util.DBUtil.query(this.owner.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryAllRows, "userId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "enabled");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "account");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "email");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "photoUrl");
            // The list is presized from getCount; no rows gives an empty list, not null.
            ArrayList arrayList = new ArrayList(queryAllRows.getCount());
            while (queryAllRows.moveToNext()) {
                int i = queryAllRows.getInt(columnIndexOrThrow);
                // enabled is stored as an integer: any non-zero value, such as 1, reads as true,
                // and 0 reads as false.
                boolean z = queryAllRows.getInt(columnIndexOrThrow2) != 0;
                // photoUrl stays null unless its column holds a value. Name, account and email
                // follow the same NULL-to-null rule, while userId is read as a plain int.
                String str = null;
                String string = queryAllRows.isNull(columnIndexOrThrow3) ? null : queryAllRows.getString(columnIndexOrThrow3);
                String string2 = queryAllRows.isNull(columnIndexOrThrow4) ? null : queryAllRows.getString(columnIndexOrThrow4);
                String string3 = queryAllRows.isNull(columnIndexOrThrow5) ? null : queryAllRows.getString(columnIndexOrThrow5);
                if (!queryAllRows.isNull(columnIndexOrThrow6)) {
                    str = queryAllRows.getString(columnIndexOrThrow6);
                }
                arrayList.add(new User(i, z, string, string2, string3, str));
            }
            return arrayList;
        } finally {
            // This runs even if a missing column name makes getColumnIndexOrThrow throw, so the
            // cursor is closed on that path too.
            queryAllRows.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}

/*
 * Runs ProfileDao's prepared query and maps every row to a ProfileEntity. Twelve columns are read
 * by name, so column order in the SELECT does not matter. The statement is kept between calls and
 * released only in finalize.
 */
package app.database;

import android.database.Cursor;

import app.model.ProfileEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserListQuery implements Callable {
    
    /**
     * Not released in call(), so the bound query stays usable for repeated runs.
     */
    public final androidx.room.RoomSQLiteQuery statement;
    public final ProfileDao dao;
    
    public UserListQuery(final ProfileDao dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is mapped.
            final int constIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
            final int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
            final int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            final int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isReceiveMail");
            final int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isReceivePush");
            final int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uiLang");
            final int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uiTimeZone");
            final int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uiTimeZoneOffset");
            final int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uiFirstWeekDay");
            // Presized to the row count, since each row adds exactly one profile.
            final ArrayList<ProfileEntity> list = new ArrayList<ProfileEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The argument order here is userId, account, email, name, photoUrl, which differs
                // from User's order. enabled, isReceiveMail and isReceivePush are true for any
                // nonzero value, and userId, uiTimeZoneOffset and uiFirstWeekDay are read as
                // primitive ints.
                list.add(new ProfileEntity(cursor.getInt(constIndex), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12)));
            }
            // No rows give an empty list, never null.
            return list;
        }
        finally {
            cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        // The pooled statement is released only when the callable is collected, after which call()
        // must not run.
        this.statement.release();
    }
}

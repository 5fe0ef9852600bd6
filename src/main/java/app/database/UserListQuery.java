package app.database;

import android.database.Cursor;

import app.model.ProfileEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the statement to a ProfileEntity. No rows gives an empty list.
 */
public final class UserListQuery implements Callable {
    
    public final i1.p_2 statement;
    public final ProfileDao dao;
    
    public UserListQuery(final ProfileDao dao, final i1.p_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() throws Exception {
        Cursor cursor = o5.a_2.h0(this.dao.database, this.statement, false);
        try {
            final int constIndex = o5.a_2.P(cursor, "userId");
            final int columnIndexOrThrow2 = o5.a_2.P(cursor, "account");
            final int columnIndexOrThrow3 = o5.a_2.P(cursor, "email");
            final int columnIndexOrThrow4 = o5.a_2.P(cursor, "name");
            final int columnIndexOrThrow5 = o5.a_2.P(cursor, "photoUrl");
            final int columnIndexOrThrow6 = o5.a_2.P(cursor, "enabled");
            final int columnIndexOrThrow7 = o5.a_2.P(cursor, "isReceiveMail");
            final int columnIndexOrThrow8 = o5.a_2.P(cursor, "isReceivePush");
            final int columnIndexOrThrow9 = o5.a_2.P(cursor, "uiLang");
            final int columnIndexOrThrow10 = o5.a_2.P(cursor, "uiTimeZone");
            final int columnIndexOrThrow11 = o5.a_2.P(cursor, "uiTimeZoneOffset");
            final int columnIndexOrThrow12 = o5.a_2.P(cursor, "uiFirstWeekDay");
            // Capacity is taken from the row count, so the list does not grow while filling.
            final ArrayList<ProfileEntity> list = new ArrayList<ProfileEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // userId, uiTimeZoneOffset and uiFirstWeekDay are read with no null check. The
                // three flags treat any nonzero integer as true.
                list.add(new ProfileEntity(cursor.getInt(constIndex), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12)));
            }
            return list;
        }
        finally {
            // Closed on every path, even when a constructor throws.
            cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        this.statement.f();
    }
}

/*
 * Stores and reads User rows in the Users table. Writes go through UserInserter's INSERT OR
 * REPLACE, either for a list or for one user, each inside its own transaction. Reads either fetch
 * one user by userId, fetch all users at once, or return a Flow backed by UserAccountQuery. The
 * Flow re-queries whenever Users changes, so each write through this class reaches observers of
 * that Flow.
 */
package app.database;

import android.database.Cursor;

import app.model.User;

import java.util.ArrayList;

public final class UserDao implements SessionStore
{
    public final androidx.room.RoomDatabase database;
    /**
     * Shared by both save methods. It binds each User through UserInserter.bind.
     */
    public final UserInserter insertAdapter;

    public UserDao(androidx.room.RoomDatabase database)
    {
        this.database = database;
        this.insertAdapter = new UserInserter(database);
    }

    @Override
    public final void saveSessions(ArrayList arrayList)
    {
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Room throws if this blocking write is attempted inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try
        {
            this.insertAdapter.insert(arrayList);
            roomDatabase.setTransactionSuccessful();
        }
        finally
        {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeSessions()
    {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
        String[] tables = new String[]{"Users"};
        // UserAccountQuery receives the statement and this dao, and runs the query each time the
        // Flow re-queries.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, new UserAccountQuery(this, statement));
    }

    @Override
    public final User getSession(int userId)
    {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Users WHERE userId=? COLLATE NOCASE", 1);
        // The int id is widened to a long for binding.
        _statement.bindLong(1, userId);
        // A single query needs no transaction, so only the suspending-transaction check is made.
        this.database.assertNotSuspendingTransaction();
        androidx.room.RoomDatabase roomDatabase = this.database;
        Cursor _cursor = androidx.room.util.DBUtil.query(roomDatabase, _statement, false);
        int _columnIndexOfUserId;
        int _columnIndexOfEnabled;
        int _columnIndexOfName;
        int _columnIndexOfAccount;
        int _columnIndexOfEmail;
        int _columnIndexOfPhotoUrl;
        // Stays null when no row matches, and that null is what the caller receives.
        User user = null;

        try
        {
            _columnIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            _columnIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            _columnIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            _columnIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            _columnIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            _columnIndexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            // Only the first matching row is used.
            if (_cursor.moveToFirst())
            {
                // enabled is true for any nonzero value, and nullable text columns map to null.
                user = new User(_cursor.getInt(_columnIndexOfUserId),
                                        _cursor.getInt(_columnIndexOfEnabled) != 0,
                                        _cursor.isNull(_columnIndexOfName) ? null : _cursor.getString(_columnIndexOfName),
                                        _cursor.isNull(_columnIndexOfAccount) ? null : _cursor.getString(_columnIndexOfAccount),
                                        _cursor.isNull(_columnIndexOfEmail) ? null : _cursor.getString(_columnIndexOfEmail),
                                        _cursor.isNull(_columnIndexOfPhotoUrl) ? null : _cursor.getString(_columnIndexOfPhotoUrl));
            }
        }
        finally
        {
            _cursor.close();
            // The statement goes back to Room's pool after every call, whether or not an exception
            // was thrown.
            _statement.release();
        }
        return user;
    }

    @Override
    public final void saveSession(User user)
    {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try
        {
            this.insertAdapter.insert(user);
            roomDatabase.setTransactionSuccessful();
        }
        finally
        {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final ArrayList getSessions()
    {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
        this.database.assertNotSuspendingTransaction();
        androidx.room.RoomDatabase roomDatabase = this.database;
        Cursor _cursor = androidx.room.util.DBUtil.query(roomDatabase, _statement, false);
        ArrayList list;
        int _columnIndexOfUserId;
        int _columnIndexOfEnabled;
        int _columnIndexOfName;
        int _columnIndexOfAccount;
        int _columnIndexOfEmail;
        int _columnIndexOfPhotoUrl;
        try
        {
            _columnIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            _columnIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            _columnIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            _columnIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            _columnIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            _columnIndexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            // Capacity matches the row count because exactly one User is added per row.
            list = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                User _item = (new User(_cursor.getInt(_columnIndexOfUserId),
                                                _cursor.getInt(_columnIndexOfEnabled) != 0,
                                                _cursor.isNull(_columnIndexOfName) ? null : _cursor.getString(_columnIndexOfName),
                                                _cursor.isNull(_columnIndexOfAccount) ? null : _cursor.getString(_columnIndexOfAccount),
                                                _cursor.isNull(_columnIndexOfEmail) ? null : _cursor.getString(_columnIndexOfEmail),
                                                _cursor.isNull(_columnIndexOfPhotoUrl) ? null : _cursor.getString(_columnIndexOfPhotoUrl)));
                list.add(_item);
            }
        }
        finally
        {
            _cursor.close();
            // Cleanup runs even if building a User throws. In that case no list is returned.
            _statement.release();
        }
        return list;
    }
}

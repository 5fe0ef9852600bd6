package app.database;

import android.database.Cursor;

import app.model.User;

import java.util.ArrayList;

/**
 * Stores and reads User rows in the Users table for SessionStore.
 */
public final class UserDao implements SessionStore
{
    public final i1.n database;
    public final UserInserter insertAdapter;

    public UserDao(i1.n database)
    {
        this.database = database;
        this.insertAdapter = new UserInserter(database);
    }

    @Override
    public final void saveSessions(ArrayList arrayList)
    {
        i1.n roomDatabase = this.database;
        // n() is reached only when the whole list was handed to g() without throwing. k() runs on
        // every path.
        roomDatabase.b();
        roomDatabase.c();
        try
        {
            this.insertAdapter.g(arrayList);
            roomDatabase.n();
        }
        finally
        {
            roomDatabase.k();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.s0_2 observeSessions()
    {
        // No placeholders, so the count is 0 and nothing is bound.
        i1.p_2 statement = i1.p_2.e("SELECT * FROM Users", 0);
        String[] tables = new String[]{"Users"};
        return o5.a_2.x(this.database, false, tables, new UserAccountQuery(this, statement));
    }

    @Override
    public final User getSession(int userId)
    {
        // Only the first matching row is used. No match returns null.
        i1.p_2 _statement = i1.p_2.e("SELECT * FROM Users WHERE userId=? COLLATE NOCASE", 1);
        _statement.D(1, userId);
        this.database.b();
        i1.n roomDatabase = this.database;
        Cursor _cursor = o5.a_2.h0(roomDatabase, _statement, false);
        int _columnIndexOfUserId;
        int _columnIndexOfEnabled;
        int _columnIndexOfName;
        int _columnIndexOfAccount;
        int _columnIndexOfEmail;
        int _columnIndexOfPhotoUrl;
        User user = null;

        try
        {
            _columnIndexOfUserId = o5.a_2.P(_cursor, "userId");
            _columnIndexOfEnabled = o5.a_2.P(_cursor, "enabled");
            _columnIndexOfName = o5.a_2.P(_cursor, "name");
            _columnIndexOfAccount = o5.a_2.P(_cursor, "account");
            _columnIndexOfEmail = o5.a_2.P(_cursor, "email");
            _columnIndexOfPhotoUrl = o5.a_2.P(_cursor, "photoUrl");
            if (_cursor.moveToFirst())
            {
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
            // The statement is built per call and not kept, so it is passed to f() right after the
            // cursor closes.
            _cursor.close();
            _statement.f();
        }
        return user;
    }

    @Override
    public final void saveSession(User user)
    {
        i1.n roomDatabase = this.database;
        // n() is reached only when h() returns normally. k() runs on every path.
        roomDatabase.b();
        roomDatabase.c();
        try
        {
            this.insertAdapter.h(user);
            roomDatabase.n();
        }
        finally
        {
            roomDatabase.k();
        }
    }

    @Override
    public final ArrayList getSessions()
    {
        // No placeholders, so nothing is bound. An empty table gives an empty list.
        i1.p_2 _statement = i1.p_2.e("SELECT * FROM Users", 0);
        this.database.b();
        i1.n roomDatabase = this.database;
        Cursor _cursor = o5.a_2.h0(roomDatabase, _statement, false);
        ArrayList list;
        int _columnIndexOfUserId;
        int _columnIndexOfEnabled;
        int _columnIndexOfName;
        int _columnIndexOfAccount;
        int _columnIndexOfEmail;
        int _columnIndexOfPhotoUrl;
        try
        {
            _columnIndexOfUserId = o5.a_2.P(_cursor, "userId");
            _columnIndexOfEnabled = o5.a_2.P(_cursor, "enabled");
            _columnIndexOfName = o5.a_2.P(_cursor, "name");
            _columnIndexOfAccount = o5.a_2.P(_cursor, "account");
            _columnIndexOfEmail = o5.a_2.P(_cursor, "email");
            _columnIndexOfPhotoUrl = o5.a_2.P(_cursor, "photoUrl");
            list = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                // Any nonzero enabled value counts as true.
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
            _statement.f();
        }
        return list;
    }
}

package app.database;

import android.database.Cursor;

import app.model.ProfileEntity;

/**
 * Reads and rewrites the Profile table. After saveConfig, the table holds just the given profile.
 */
public final class ProfileDao implements ConfigStore {
    public final i1.n database;
    public final ProfileInsertAdapter insertAdapter;
    public final ProfileDeleteAllQuery deleteAllAdapter;

    public ProfileDao(i1.n database) {
        this.database = database;
        this.insertAdapter = new ProfileInsertAdapter(database);
        this.deleteAllAdapter = new ProfileDeleteAllQuery(database);
        new ProfileTimeZoneUpdateQuery(database);
        new ProfileTimeZoneOffsetUpdateQuery(database);
    }

    /**
     * getConfig and getDefaultConfig run the same SELECT and differ only in the callable that maps
     * the rows.
     */
    @Override
    public i1.r getConfig() {
        final String _sql = "SELECT * FROM Profile";
        final i1.p_2 _statement = i1.p_2.e(_sql, 0);
        return database.e.b(new String[]{"Profile"}, new UserListQuery(this, _statement));
    }

    @Override
    public i1.r getDefaultConfig() {
        final String _sql = "SELECT * FROM Profile";
        final i1.p_2 _statement = i1.p_2.e(_sql, 0);
        return database.e.b(new String[]{"Profile"}, new ProfileQuery(this, _statement));
    }

    /**
     * Synchronous read of the first Profile row. It returns null when the table is empty, and
     * further rows are ignored.
     */
    @Override
    public ProfileEntity getConfigState() {
        final int _argCount = 0;
        final String _sql = "SELECT * FROM Profile";
        final i1.p_2 _statement = i1.p_2.e(_sql, _argCount);
        this.database.b();
        final Cursor _cursor = o5.a_2.h0(this.database, _statement, false);
        try {
            final int _cursorIndexOfUserId = o5.a_2.P(_cursor, "userId");
            final int _cursorIndexOfAccount = o5.a_2.P(_cursor, "account");
            final int _cursorIndexOfEmail = o5.a_2.P(_cursor, "email");
            final int _cursorIndexOfName = o5.a_2.P(_cursor, "name");
            final int _cursorIndexOfPhotoUrl = o5.a_2.P(_cursor, "photoUrl");
            final int _cursorIndexOfEnabled = o5.a_2.P(_cursor, "enabled");
            final int _cursorIndexOfIsReceiveMail = o5.a_2.P(_cursor, "isReceiveMail");
            final int _cursorIndexOfIsReceivePush = o5.a_2.P(_cursor, "isReceivePush");
            final int _cursorIndexOfUiLang = o5.a_2.P(_cursor, "uiLang");
            final int _cursorIndexOfUiTimeZome = o5.a_2.P(_cursor, "uiTimeZone");
            final int _cursorIndexOfUiTimeZomeOffset = o5.a_2.P(_cursor, "uiTimeZoneOffset");
            final int _cursorIndexOfUiFirstWeekDay = o5.a_2.P(_cursor, "uiFirstWeekDay");
            final ProfileEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfAccount)) {
                    _tmpAccount = null;
                } else {
                    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                final boolean _tmpIsReceiveMail;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsReceiveMail);
                _tmpIsReceiveMail = _tmp_1 != 0;
                final boolean _tmpIsReceivePush;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceivePush);
                _tmpIsReceivePush = _tmp_2 != 0;
                final String _tmpUiLang;
                if (_cursor.isNull(_cursorIndexOfUiLang)) {
                    _tmpUiLang = null;
                } else {
                    _tmpUiLang = _cursor.getString(_cursorIndexOfUiLang);
                }
                final String _tmpUiTimeZome;
                if (_cursor.isNull(_cursorIndexOfUiTimeZome)) {
                    _tmpUiTimeZome = null;
                } else {
                    _tmpUiTimeZome = _cursor.getString(_cursorIndexOfUiTimeZome);
                }
                final int _tmpUiTimeZomeOffset;
                _tmpUiTimeZomeOffset = _cursor.getInt(_cursorIndexOfUiTimeZomeOffset);
                final int _tmpUiFirstWeekDay;
                _tmpUiFirstWeekDay = _cursor.getInt(_cursorIndexOfUiFirstWeekDay);
                _result = new ProfileEntity(_tmpUserId,_tmpAccount,_tmpEmail,_tmpName,_tmpPhotoUrl,_tmpEnabled,_tmpIsReceiveMail,_tmpIsReceivePush,_tmpUiLang,_tmpUiTimeZome,_tmpUiTimeZomeOffset,_tmpUiFirstWeekDay);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Here the statement is local, so f is called in the same finally as the cursor close
            // instead of from a finalize.
            _statement.f();
        }
    }

    /**
     * clearProfile must run before insertProfile, so the table ends up with only the given
     * profile. Reversing them would delete the row just written.
     */
    @Override
    public void saveConfig(ProfileEntity profileEntity) {
        i1.n roomDatabase = this.database;
        roomDatabase.c();
        try {
            clearProfile();
            insertProfile(profileEntity);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }

    /**
     * The query behind this is DELETE FROM Profile with no WHERE clause, so every row goes.
     */
    public void clearProfile() {
        i1.n roomDatabase = this.database;
        roomDatabase.b();
        i1.t_2 deleteAllProfilesQuery = this.deleteAllAdapter;
        m1.f_2 acquire = deleteAllProfilesQuery.a();
        roomDatabase.c();
        try {
            acquire.o();
            roomDatabase.n();
        } finally {
            roomDatabase.k();
            // The acquired statement goes back to the adapter in finally, whether or not the
            // delete throws.
            deleteAllProfilesQuery.c(acquire);
        }
    }

    /**
     * Uses INSERT OR REPLACE, so a profile whose key already exists replaces that row instead of
     * failing.
     */
    public void insertProfile(ProfileEntity profileEntity) {
        this.database.b();
        this.database.c();
        try {
            insertAdapter.h(profileEntity);
            this.database.n();
        } finally {
            this.database.k();
        }
    }
}

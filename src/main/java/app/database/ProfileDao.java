/*
 * Implements ConfigStore over the Profile table with two observable reads, one blocking read and a
 * save that replaces the stored profile. The observable reads wrap a query in a callable and let
 * Room's invalidation tracker rerun it whenever Profile changes. The blocking read maps the first
 * row itself. saveConfig runs clearProfile and then insertProfile inside one outer transaction, so
 * the delete and the insert commit together or not at all.
 */
package app.database;

import android.database.Cursor;

import app.model.ProfileEntity;

public final class ProfileDao implements ConfigStore {
    /**
     * Database shared by the statements, the callables and the transactions below.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * The insert statement and the delete-all statement are built once against the same database
     * and reused by every save.
     */
    public final ProfileInsertAdapter insertAdapter;
    public final ProfileDeleteAllQuery deleteAllAdapter;

    public ProfileDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProfileInsertAdapter(database);
        this.deleteAllAdapter = new ProfileDeleteAllQuery(database);
        new ProfileTimeZoneUpdateQuery(database);
        new ProfileTimeZoneOffsetUpdateQuery(database);
    }

    /**
     * Returns LiveData that reruns SELECT * FROM Profile through UserListQuery each time the
     * Profile table is invalidated; the query has no arguments, hence the count of 0.
     */
    @Override
    public androidx.lifecycle.LiveData getConfig() {
        final String _sql = "SELECT * FROM Profile";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"Profile"}, new UserListQuery(this, _statement));
    }

    /**
     * Same query as getConfig, but mapped by ProfileQuery to at most one ProfileEntity, or null
     * for an empty table.
     */
    @Override
    public androidx.lifecycle.LiveData getDefaultConfig() {
        final String _sql = "SELECT * FROM Profile";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"Profile"}, new ProfileQuery(this, _statement));
    }

    /**
     * Blocking read of the first Profile row, or null when the table is empty; it runs just once,
     * so it releases its statement in its own finally instead of waiting for finalize.
     */
    @Override
    public ProfileEntity getConfigState() {
        final int _argCount = 0;
        final String _sql = "SELECT * FROM Profile";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
        try {
            // Columns are looked up by name, so a missing column throws before any row is read.
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfIsReceiveMail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReceiveMail");
            final int _cursorIndexOfIsReceivePush = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReceivePush");
            final int _cursorIndexOfUiLang = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiLang");
            final int _cursorIndexOfUiTimeZome = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiTimeZone");
            final int _cursorIndexOfUiTimeZomeOffset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiTimeZoneOffset");
            final int _cursorIndexOfUiFirstWeekDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiFirstWeekDay");
            final ProfileEntity _result;
            // Extra rows are ignored; only the first one is mapped.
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
                // Booleans are stored as integers, so any nonzero value reads as true.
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
                // Offset and first week day are plain int columns with no NULL check.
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
            _statement.release();
        }
    }

    /**
     * The begin/end pairs inside clearProfile and insertProfile nest inside this outer
     * transaction; if either throws, setTransactionSuccessful is skipped, and the delete and the
     * insert are both rolled back, leaving the old profile in place.
     */
    @Override
    public void saveConfig(ProfileEntity profileEntity) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            clearProfile();
            insertProfile(profileEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Deletes every Profile row with the shared statement, which is acquired before the
     * transaction and released in finally so the next call can reuse it even if the delete throws.
     */
    public void clearProfile() {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement deleteAllProfilesQuery = this.deleteAllAdapter;
        androidx.sqlite.db.SupportSQLiteStatement acquire = deleteAllProfilesQuery.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteAllProfilesQuery.release(acquire);
        }
    }

    /**
     * Inserts one profile in its own transaction; when called from saveConfig it runs nested
     * inside that outer transaction.
     */
    public void insertProfile(ProfileEntity profileEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAdapter.insert(profileEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

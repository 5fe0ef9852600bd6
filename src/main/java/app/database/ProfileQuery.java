/*
 * Maps the first row of a Profile query to a ProfileEntity, or returns null when there are no
 * rows, for ProfileDao.getDefaultConfig's LiveData. The LiveData may invoke call() again after
 * each change to the table. For that reason the statement is kept for reuse and released only in
 * finalize(), while each call closes its own cursor.
 */
package app.database;

import android.database.Cursor;

import app.model.ProfileEntity;

import java.util.concurrent.Callable;

public final class ProfileQuery implements Callable<ProfileEntity> {

    /**
     * Provides the database the query runs on.
     */
    public final ProfileDao dao;
    /**
     * Argument-free query reused by every call().
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public ProfileQuery(ProfileDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's query pool once this callable is collected; releasing it
     * inside call() would leave later reruns without it.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public ProfileEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
        try {
            // Columns are found by name, so a query that lacks one throws here before reading
            // data.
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
            // Only the first row matters; an empty table yields null and extra rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpUserId;
                // userId is a plain int with no NULL check.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpAccount;
                // Text columns are checked with isNull so that SQL NULL stays a Java null.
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
                // Booleans are stored as integers: 0 reads as false and any other value reads as
                // true.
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
                // Offset and first week day are read as plain ints with no NULL path.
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
        }
    }
}

/*
 * Stores and loads user change records in the UserDataDiffs table through Room, mapping each row
 * to and from a ten-field UserDataDiff. onDelay prunes rows stamped before a cutoff, getItems
 * loads the whole table, and dispatch appends one row without removing earlier diffs. Each write
 * runs in its own transaction. The constructor builds the insert adapter and the shared delete
 * once for reuse.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.UserDataDiff;

import java.util.ArrayList;

public final class UserDataDiffDao implements ItemCallbackO {
   public final androidx.room.RoomDatabase db;
   /**
    * Binds a UserDataDiff's ten fields to an INSERT OR ABORT statement.
    */
   public final UserDataDiffInsertAdapter insertAdapter;
   public final UserDataDiffDeleteBeforeQuery deleteBeforeStatement;

   public UserDataDiffDao(androidx.room.RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new UserDataDiffInsertAdapter(db);
      this.deleteBeforeStatement = new UserDataDiffDeleteBeforeQuery(db);
   }

   /**
    * Deletes every diff stamped strictly before time: with time 2000, a row at 1999 goes and one
    * at 2000 stays.
    */
   @Override public final void onDelay(long time) {
      this.db.assertNotSuspendingTransaction();
      final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteBeforeStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, time);
      // The statement is bound before the transaction opens. release in finally hands it back even
      // if the delete throws, and skipping setTransactionSuccessful rolls the delete back.
      this.db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deleteBeforeStatement.release(_stmt);
      }
   }

   /**
    * Loads every row with no ORDER BY; an empty table yields an empty list, never null.
    */
   @Override public final ArrayList<UserDataDiff> getItems() {
      final String _sql = "SELECT * FROM UserDataDiffs";
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);
      try {
        // Column positions are found by name once; a column the table lacks throws before any row
        // is mapped.
        final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
        final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
        final int _cursorIndexOfUiTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiTimeZone");
        final int _cursorIndexOfUiTimeZoneOffset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiTimeZoneOffset");
        final int _cursorIndexOfUiFirstWeekDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiFirstWeekDay");
        final int _cursorIndexOfUiLang = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uiLang");
        final ArrayList<UserDataDiff> _result = new ArrayList<UserDataDiff>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserDataDiff _item;
          final String _tmpUuid;
          // Nullable text columns check isNull first so NULL stays null.
          _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final String _tmpAction;
          if (_cursor.isNull(_cursorIndexOfAction)) {
            _tmpAction = null;
          } else {
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
          }
          // userId is a primitive int read with no null check, unlike the nullable Integer offset
          // and first-weekday fields below.
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
          final String _tmpUiTimeZone;
          if (_cursor.isNull(_cursorIndexOfUiTimeZone)) {
            _tmpUiTimeZone = null;
          } else {
            _tmpUiTimeZone = _cursor.getString(_cursorIndexOfUiTimeZone);
          }
          // uiTimeZoneOffset and uiFirstWeekDay stay boxed so a NULL column becomes null rather
          // than 0.
          final Integer _tmpUiTimeZoneOffset;
          if (_cursor.isNull(_cursorIndexOfUiTimeZoneOffset)) {
            _tmpUiTimeZoneOffset = null;
          } else {
            _tmpUiTimeZoneOffset = _cursor.getInt(_cursorIndexOfUiTimeZoneOffset);
          }
          final Integer _tmpUiFirstWeekDay;
          if (_cursor.isNull(_cursorIndexOfUiFirstWeekDay)) {
            _tmpUiFirstWeekDay = null;
          } else {
            _tmpUiFirstWeekDay = _cursor.getInt(_cursorIndexOfUiFirstWeekDay);
          }
          final String _tmpUiLang;
          if (_cursor.isNull(_cursorIndexOfUiLang)) {
            _tmpUiLang = null;
          } else {
            _tmpUiLang = _cursor.getString(_cursorIndexOfUiLang);
          }
          // Arguments follow the UserDataDiff constructor's parameter order; the table's column
          // order doesn't matter because indexes were found by name.
          _item = new UserDataDiff(_tmpUuid,_tmpTimestamp,_tmpAction,_tmpUserId,_tmpName,_tmpPhotoUrl,_tmpUiTimeZone,_tmpUiTimeZoneOffset,_tmpUiFirstWeekDay,_tmpUiLang);
          _result.add(_item);
        }
        // Returning from inside try still runs the finally block, so the cursor is closed and the
        // query released before the caller gets the list.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }

   /**
    * Inserts one row in its own transaction; under INSERT OR ABORT a constraint conflict throws,
    * setTransactionSuccessful is skipped and nothing is kept.
    */
   @Override public final void dispatch(final UserDataDiff item) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
        this.insertAdapter.insert(item);
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }

   }

}

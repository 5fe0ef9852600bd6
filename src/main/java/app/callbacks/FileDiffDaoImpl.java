/*
 * Stores, prunes and reads file change records in the FileDataDiffs table through one Room
 * database handle. dispatch passes a record to the insertion adapter. onDelay binds a cutoff to
 * the shared delete statement. getItems runs a full-table select and rebuilds a FileDataDiff from
 * each row. Both helpers are created once in the constructor around the same database. Each write
 * runs inside begin, mark-successful and end, so any exception leaves the transaction unmarked and
 * rolls it back.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.FileDataDiff;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileDiffDaoImpl implements ItemCallbackC {
    /**
     * Database shared with both helper objects; every transaction and query here runs on it.
     */
    public final RoomDatabase __db;

    public final FileDiffInserter __insertionAdapterOfFileDataDiff;

    public final FileDiffDeleteStatement __preparedStmtOfDeleteOlderThan;

    public FileDiffDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileDataDiff = new FileDiffInserter(__db);
        this.__preparedStmtOfDeleteOlderThan = new FileDiffDeleteStatement(__db);
    }

    @Override
    public final void dispatch(final FileDataDiff diff) {
        // Throws if called from inside a suspending Room transaction, before anything is written.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFileDataDiff.insert(diff);
            // Skipped when the INSERT OR ABORT throws on a constraint conflict, so endTransaction
            // then rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void onDelay(final long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the cached compiled delete if it is free, otherwise a new one; it must be returned
        // through release below.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        // Strict less-than cutoff: with timestamp 1000, rows stamped 999 go and rows stamped 1000
        // remain.
        _stmt.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even when the delete fails, so the compiled
            // statement can be reused.
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public final ArrayList<FileDataDiff> getItems() {
        // The newlines and spaces around the query do not matter to SQLite; it still selects every
        // row and column of FileDataDiffs.
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM FileDataDiffs\n        ";
        // Pooled query with no bound arguments; it is returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // rather than reading a wrong field.
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfDocumentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIsLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLink");
            // Sized from the row count; an empty table gives an empty list, not null.
            final ArrayList<FileDataDiff> _result = new ArrayList<FileDataDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
                // timestamp is a primitive long, so unlike the other columns it has no null
                // branch.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpFileId;
                if (_cursor.isNull(_cursorIndexOfFileId)) {
                    _tmpFileId = null;
                } else {
                    _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                }
                final String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final Integer _tmpDocumentId;
                if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                    _tmpDocumentId = null;
                } else {
                    // documentId is an Integer: NULL stays null, otherwise the value is read with
                    // getInt.
                    _tmpDocumentId = _cursor.getInt(_cursorIndexOfDocumentId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Boolean _tmpIsLink;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsLink)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsLink);
                }
                if (_tmp == null) {
                    _tmpIsLink = null;
                } else {
                    // Any nonzero integer maps to true, for example 2 reads as true; NULL keeps
                    // the flag null.
                    _tmpIsLink = _tmp != 0;
                }
                // Constructor arguments follow the same order as the insert's columns: uuid,
                // timestamp, action, fileId, taskId, documentId, name, url, isLink.
                _result.add(new FileDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpFileId, _tmpTaskId, _tmpDocumentId, _tmpName, _tmpUrl, _tmpIsLink));
            }
            return _result;
        } finally {
            // Cursor close and query release run whether mapping completes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}

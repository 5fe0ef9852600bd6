/*
 * Stores, prunes and reads notification change records in the NotificationDataDiffs table through
 * one Room database handle. dispatch inserts one record through the insertion adapter. onDelay
 * removes records older than a cutoff through the shared delete statement. getItems reads every
 * row back into NotificationDataDiff objects. Each write runs in its own transaction that commits
 * only if the statement returns normally.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.NotificationDataDiff;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationDiffDaoImpl implements ItemCallbackE {
    /**
     * Database used by both helpers and by the read query; all transactions here run on it.
     */
    public final RoomDatabase __db;

    public final NotificationDiffInserter __insertionAdapterOfNotificationDataDiff;

    public final NotificationDiffDeleteStatement __preparedStmtOfDeleteOlderThan;

    public NotificationDiffDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationDataDiff = new NotificationDiffInserter(__db);
        this.__preparedStmtOfDeleteOlderThan = new NotificationDiffDeleteStatement(__db);
    }

    @Override
    public final void dispatch(final NotificationDataDiff diff) {
        // Throws if called inside a suspending Room transaction, before any write.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotificationDataDiff.insert(diff);
            // Skipped when the INSERT OR ABORT throws, so endTransaction rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void onDelay(final long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        // Reuses the cached compiled delete if it is free; it must be returned through release
        // below.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        // Strict less-than cutoff: with timestamp 1000, a row stamped 999 is deleted and one
        // stamped 1000 is kept.
        _stmt.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even on failure, so the compiled statement
            // stays reusable.
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public final ArrayList<NotificationDataDiff> getItems() {
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM NotificationDataDiffs\n        ";
        // Pooled query with no arguments; the surrounding whitespace in the SQL has no effect, and
        // the query is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are resolved by name once, before the loop; a missing column
            // throws.
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfNotificationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            // Sized from the row count; an empty table returns an empty list.
            final ArrayList<NotificationDataDiff> _result = new ArrayList<NotificationDataDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
                // timestamp is a primitive long, so it needs no null branch.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpNotificationId;
                if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                    _tmpNotificationId = null;
                } else {
                    _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                }
                // This constructor takes timestamp before uuid, unlike the column order, so
                // swapping the first two arguments would mis-assign them.
                _result.add(new NotificationDataDiff(_tmpTimestamp, _tmpUuid, _tmpAction, _tmpNotificationId));
            }
            return _result;
        } finally {
            // Cursor close and query release run whether or not mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Stores, prunes and reads checklist change records in the ChecklistDataDiffs table through one
 * Room database handle. dispatch passes a record to the insertion adapter. onDelay binds a cutoff
 * to the shared delete statement. getItems runs a full-table select and maps each row back to a
 * ChecklistDataDiff. Both helpers are built once in the constructor around the same database, so
 * every write here goes through that database's transaction calls. Each write wraps its statement
 * in begin, mark-successful and end, so an exception leaves the transaction unmarked and
 * endTransaction rolls it back.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.ChecklistDataDiff;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChecklistDiffDaoImpl implements ItemCallbackA {
    /**
     * Database shared with both helper objects; every transaction and query in this class goes
     * through it.
     */
    public final RoomDatabase __db;

    public final ChecklistDiffInserter __insertionAdapterOfChecklistDataDiff;

    public final ChecklistDiffDeleteStatement __preparedStmtOfDeleteOlderThan;

    public ChecklistDiffDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChecklistDataDiff = new ChecklistDiffInserter(__db);
        this.__preparedStmtOfDeleteOlderThan = new ChecklistDiffDeleteStatement(__db);
    }

    @Override
    public final void dispatch(final ChecklistDataDiff diff) {
        // Throws if called from inside a suspending Room transaction, before any database work
        // starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChecklistDataDiff.insert(diff);
            // Reached only when insert returns normally; if the INSERT OR ABORT hits a table
            // constraint it throws, this line is skipped and endTransaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void onDelay(final long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the cached compiled delete if it is free, otherwise a fresh one; it must be handed
        // back through release below.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        // Strict less-than cutoff: with timestamp 1000, a row stamped 999 is removed and one
        // stamped 1000 stays.
        _stmt.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even on failure, so later calls can reuse the
            // compiled statement.
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public final ArrayList<ChecklistDataDiff> getItems() {
        final String _sql = "SELECT * FROM ChecklistDataDiffs";
        // Pooled query with zero bound arguments; it goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfChecklistId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "checklistId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsDone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
            // Sized from the row count, so an empty table yields an empty list, never null.
            final ArrayList<ChecklistDataDiff> _result = new ArrayList<ChecklistDataDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
                // timestamp is a primitive long, so it has no null branch like the text columns.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final String _tmpChecklistId;
                if (_cursor.isNull(_cursorIndexOfChecklistId)) {
                    _tmpChecklistId = null;
                } else {
                    _tmpChecklistId = _cursor.getString(_cursorIndexOfChecklistId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Boolean _tmpIsDone;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsDone)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                }
                if (_tmp == null) {
                    _tmpIsDone = null;
                } else {
                    // Any nonzero integer reads as true, so a stored 2 comes back true; only NULL
                    // gives a null Boolean.
                    _tmpIsDone = _tmp != 0;
                }
                // Argument order follows the entity constructor, which here matches the column
                // order used by the insert.
                _result.add(new ChecklistDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpProjectId, _tmpTaskId, _tmpChecklistId, _tmpName, _tmpIsDone));
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether mapping finishes or a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Keeps project status change records in the ProjectStatusDiffs table through one Room database
 * handle. Unlike a plain insert, dispatch first deletes stored rows with the same id and action
 * and then inserts the new one, both inside one outer transaction. onDelay removes rows older than
 * a cutoff, and getItems reads every row back into ProjectStatusDiff objects. Three helpers share
 * the database: the inserter and two reusable delete statements, all created once in the
 * constructor.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.ProjectStatusDiff;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectStatusDiffDaoImpl implements ItemCallbackG {
    /**
     * Database shared by the inserter, both delete statements and the read query.
     */
    public final RoomDatabase __db;

    public final ProjectStatusDiffInserter __insertionAdapterOfProjectStatusDiff;

    public final ProjectStatusDiffDeleteOlderThanStatement __preparedStmtOfDeleteOlderThan;

    /**
     * Compiled delete keyed on id and action, used by dispatch to drop earlier rows before
     * inserting.
     */
    public final ProjectStatusDiffDeleteByIdAndActionStatement __preparedStmtOfDeleteByIdAndAction;

    public ProjectStatusDiffDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProjectStatusDiff = new ProjectStatusDiffInserter(__db);
        this.__preparedStmtOfDeleteOlderThan = new ProjectStatusDiffDeleteOlderThanStatement(__db);
        this.__preparedStmtOfDeleteByIdAndAction = new ProjectStatusDiffDeleteByIdAndActionStatement(__db);
    }

    @Override
    public final void dispatch(final ProjectStatusDiff diff) {
        // Outer transaction: the inner begin and end calls in the two helpers nest inside it, so
        // the delete and insert commit together or not at all.
        this.__db.beginTransaction();
        try {
            // Replace any stored diff with the same id and action
            this.deleteByIdAndAction(diff.id,diff.action);
            // If this insert throws, the outer transaction is never marked successful and the
            // preceding delete is rolled back too.
            this.insertRow(diff);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void onDelay(final long timestamp) {
        this.__db.assertNotSuspendingTransaction();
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
            // Released after the transaction ends, even on failure, so the compiled statement
            // stays reusable.
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    /**
     * Runs the insert in its own transaction; called from dispatch it nests inside the outer one,
     * and on its own it commits alone.
     */
    public final void insertRow(final ProjectStatusDiff diff) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfProjectStatusDiff.insert(diff);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds id then action to the two placeholders and deletes every matching row in its own,
     * possibly nested, transaction.
     */
    public final void deleteByIdAndAction(final String id, final String action) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByIdAndAction.acquire();
        // A null id or action is bound as NULL, and in SQL "= NULL" matches no row, so such a call
        // deletes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        if (action == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, action);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally, after endTransaction, whether or not the delete succeeded.
            this.__preparedStmtOfDeleteByIdAndAction.release(_stmt);
        }
    }

    @Override
    public final ArrayList<ProjectStatusDiff> getItems() {
        final String _sql = "SELECT * FROM ProjectStatusDiffs";
        // Pooled query with no arguments; it is returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws.
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            // Sized from the row count; an empty table returns an empty list.
            final ArrayList<ProjectStatusDiff> _result = new ArrayList<ProjectStatusDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
                // timestamp is a primitive long, so it has no null branch.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpSortIndex;
                if (_cursor.isNull(_cursorIndexOfSortIndex)) {
                    _tmpSortIndex = null;
                } else {
                    // sortIndex is an Integer: NULL stays null, otherwise the value is read with
                    // getInt.
                    _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                }
                // Constructor arguments follow the insert's column order: uuid, timestamp, action,
                // id, projectId, name, sortIndex.
                _result.add(new ProjectStatusDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpId, _tmpProjectId, _tmpName, _tmpSortIndex));
            }
            return _result;
        } finally {
            // Cursor close and query release run whether mapping completes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}

package app.callbacks;

import android.database.Cursor;

import entity.ProjectStatusDiff;

import i1.RoomDatabase;
import i1.RoomSQLiteQuery;

import java.util.ArrayList;

import m1.f_2;

/**
 * DAO over the ProjectStatusDiffs table. It adds a delete by id and action so that dispatch stores
 * one diff per pair.
 */
public final class ProjectStatusDiffDaoImpl implements ProjectStatusDiffDao {
    public final RoomDatabase __db;

    public final ProjectStatusDiffInserter __insertionAdapterOfProjectStatusDiff;

    public final ProjectStatusDiffDeleteOlderThanStatement __preparedStmtOfDeleteOlderThan;

    public final ProjectStatusDiffDeleteByIdAndActionStatement __preparedStmtOfDeleteByIdAndAction;

    public ProjectStatusDiffDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProjectStatusDiff = new ProjectStatusDiffInserter(__db);
        this.__preparedStmtOfDeleteOlderThan = new ProjectStatusDiffDeleteOlderThanStatement(__db);
        this.__preparedStmtOfDeleteByIdAndAction = new ProjectStatusDiffDeleteByIdAndActionStatement(__db);
    }

    @Override
    public final void dispatch(final ProjectStatusDiff diff) {
        // Delete and insert share this outer block, so n() is skipped if either one throws.
        this.__db.c();
        try {
            // Replace any stored diff with the same id and action
            this.deleteByIdAndAction(diff.id,diff.action);
            // The insert must follow the delete, or the new row would be removed along with the
            // older ones.
            this.insertRow(diff);
            this.__db.n();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public final void onDelay(final long timestamp) {
        this.__db.b();
        final f_2 _stmt = this.__preparedStmtOfDeleteOlderThan.a();
        _stmt.D(1, timestamp);
        this.__db.c();
        try {
            _stmt.o();
            this.__db.n();
        } finally {
            this.__db.k();
            // The statement is returned after k() inside finally, even on failure.
            this.__preparedStmtOfDeleteOlderThan.c(_stmt);
        }
    }

    public final void insertRow(final ProjectStatusDiff diff) {
        this.__db.b();
        this.__db.c();
        try {
            // INSERT OR ABORT throws on a constraint conflict, which skips n().
            this.__insertionAdapterOfProjectStatusDiff.h(diff);
            this.__db.n();
        } finally {
            this.__db.k();
        }
    }

    public final void deleteByIdAndAction(final String id, final String action) {
        this.__db.b();
        final f_2 _stmt = this.__preparedStmtOfDeleteByIdAndAction.a();
        // A null id or action is bound as is. In SQL, "= NULL" never matches, so such a call
        // deletes nothing and rows with a null id or action are never replaced by dispatch.
        if (id == null) {
            _stmt.d0(1);
        } else {
            _stmt.J(id, 1);
        }
        if (action == null) {
            _stmt.d0(2);
        } else {
            _stmt.J(action, 2);
        }
        this.__db.c();
        try {
            _stmt.o();
            this.__db.n();
        } finally {
            this.__db.k();
            // The statement is handed back after k(), inside finally, even when the delete throws.
            this.__preparedStmtOfDeleteByIdAndAction.c(_stmt);
        }
    }

    @Override
    public final ArrayList<ProjectStatusDiff> getItems() {
        final String _sql = "SELECT * FROM ProjectStatusDiffs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, 0);
        this.__db.b();
        final Cursor _cursor = o5.a_2.h0(this.__db, _statement, false);
        try {
            // Columns are resolved by name, so the mapping is independent of the table's column
            // order.
            final int _cursorIndexOfUuid = o5.a_2.P(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = o5.a_2.P(_cursor, "timestamp");
            final int _cursorIndexOfAction = o5.a_2.P(_cursor, "action");
            final int _cursorIndexOfId = o5.a_2.P(_cursor, "id");
            final int _cursorIndexOfProjectId = o5.a_2.P(_cursor, "projectId");
            final int _cursorIndexOfName = o5.a_2.P(_cursor, "name");
            final int _cursorIndexOfSortIndex = o5.a_2.P(_cursor, "sortIndex");
            // An empty table gives an empty list, never null.
            final ArrayList<ProjectStatusDiff> _result = new ArrayList<ProjectStatusDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
                // timestamp is a primitive long, so it has no null check.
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
                    // sortIndex is an Integer, so a NULL column stays null rather than becoming 0.
                    _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                }
                _result.add(new ProjectStatusDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpId, _tmpProjectId, _tmpName, _tmpSortIndex));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }
}

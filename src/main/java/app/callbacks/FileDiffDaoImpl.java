package app.callbacks;

import android.database.Cursor;

import entity.FileDataDiff;

import i1.RoomDatabase;
import i1.RoomSQLiteQuery;

import java.util.ArrayList;

import m1.f_2;

/**
 * DAO over the FileDataDiffs table. Every write runs inside its own c()/n()/k() block on __db.
 */
public final class FileDiffDaoImpl implements FileDiffDao {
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
        // n() is reached only when h(diff) returns normally. k() runs in finally on both paths.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfFileDataDiff.h(diff);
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
            // The statement is handed back after k(), still inside finally, so a failing delete
            // does not keep it.
            this.__preparedStmtOfDeleteOlderThan.c(_stmt);
        }
    }

    @Override
    public final ArrayList<FileDataDiff> getItems() {
        // The line breaks and indentation in this SQL are whitespace only and do not change the
        // query.
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM FileDataDiffs\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, 0);
        this.__db.b();
        final Cursor _cursor = o5.a_2.h0(this.__db, _statement, false);
        try {
            // Columns are resolved by name, so reordering the table's columns does not break the
            // mapping.
            final int _cursorIndexOfUuid = o5.a_2.P(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = o5.a_2.P(_cursor, "timestamp");
            final int _cursorIndexOfAction = o5.a_2.P(_cursor, "action");
            final int _cursorIndexOfFileId = o5.a_2.P(_cursor, "fileId");
            final int _cursorIndexOfTaskId = o5.a_2.P(_cursor, "taskId");
            final int _cursorIndexOfDocumentId = o5.a_2.P(_cursor, "documentId");
            final int _cursorIndexOfName = o5.a_2.P(_cursor, "name");
            final int _cursorIndexOfUrl = o5.a_2.P(_cursor, "url");
            final int _cursorIndexOfIsLink = o5.a_2.P(_cursor, "isLink");
            // An empty table gives an empty list, never null.
            final ArrayList<FileDataDiff> _result = new ArrayList<FileDataDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
                // timestamp is read without a null check because it is a primitive long.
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
                    // documentId is an Integer, so a NULL column stays null instead of becoming 0.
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
                // isLink NULL stays null, 0 becomes false, and any non-zero value becomes true.
                if (_tmp == null) {
                    _tmpIsLink = null;
                } else {
                    _tmpIsLink = _tmp != 0;
                }
                _result.add(new FileDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpFileId, _tmpTaskId, _tmpDocumentId, _tmpName, _tmpUrl, _tmpIsLink));
            }
            return _result;
        } finally {
            // Cursor close and query release both sit in finally, so they run even if a row fails
            // to map.
            _cursor.close();
            _statement.f();
        }
    }
}

package app.callbacks;

import android.database.Cursor;

import entity.NotificationDataDiff;

import i1.RoomDatabase;
import i1.RoomSQLiteQuery;

import java.util.ArrayList;

import m1.f_2;

/**
 * DAO over the NotificationDataDiffs table. Every write runs inside its own c()/n()/k() block on
 * __db.
 */
public final class NotificationDiffDaoImpl implements NotificationDiffDao {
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
        // n() is reached only when h(diff) returns normally. k() runs in finally either way.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfNotificationDataDiff.h(diff);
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
            // The statement is returned after k() inside finally, even when the delete throws.
            this.__preparedStmtOfDeleteOlderThan.c(_stmt);
        }
    }

    @Override
    public final ArrayList<NotificationDataDiff> getItems() {
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM NotificationDataDiffs\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, 0);
        this.__db.b();
        final Cursor _cursor = o5.a_2.h0(this.__db, _statement, false);
        try {
            // Columns are found by name, so the table's column order does not matter here.
            final int _cursorIndexOfUuid = o5.a_2.P(_cursor, "uuid");
            final int _cursorIndexOfTimestamp = o5.a_2.P(_cursor, "timestamp");
            final int _cursorIndexOfAction = o5.a_2.P(_cursor, "action");
            final int _cursorIndexOfNotificationId = o5.a_2.P(_cursor, "notificationId");
            // An empty table yields an empty list, never null.
            final ArrayList<NotificationDataDiff> _result = new ArrayList<NotificationDataDiff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimestamp;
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
                // This constructor takes timestamp first and uuid second, unlike the INSERT column
                // order. Swapping them would not compile, since one is a long and the other a
                // String.
                _result.add(new NotificationDataDiff(_tmpTimestamp, _tmpUuid, _tmpAction, _tmpNotificationId));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }
}

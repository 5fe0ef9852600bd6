/*
 * Reads at most one subscription row from the query given by PremiumDaoImpl and maps it to a
 * SubscriptionPlan, or returns null when the query yields no rows. The statement is kept across
 * calls and released only in finalize(), while each call closes its own cursor in finally.
 */
package app.database;

import android.database.Cursor;

import app.model.SubscriptionPlan;

import java.util.concurrent.Callable;

public final class PremiumQuery implements Callable<SubscriptionPlan> {

    /**
     * Provides the Room database that the query runs against.
     */
    public final PremiumDaoImpl database;
    /**
     * Bound query reused by every call() until finalize().
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public PremiumQuery(PremiumDaoImpl database, androidx.room.RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's query pool when this callable is collected, since call()
     * itself does not release it.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public SubscriptionPlan call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database.database, statement, false);
        try {
            // Lookups by name throw at once if the query does not return one of these columns.
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPremiumId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "premiumId");
            final int _cursorIndexOfPremiumUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "premiumUrl");
            final int _cursorIndexOfPremiumStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "premiumStatus");
            final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfFileSizeLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeLimit");
            final int _cursorIndexOfIsLifeTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLifeTime");
            final int _cursorIndexOfHasTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasTrial");
            final int _cursorIndexOfHadTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hadTrial");
            final SubscriptionPlan _result;
            // Only the first row is used; further rows are ignored, and an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                final int _tmpUserId;
                // userId and fileSizeLimit are read as plain ints with no NULL check, while
                // premiumId and expirationDate keep NULL as null.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final Integer _tmpPremiumId;
                if (_cursor.isNull(_cursorIndexOfPremiumId)) {
                    _tmpPremiumId = null;
                } else {
                    _tmpPremiumId = _cursor.getInt(_cursorIndexOfPremiumId);
                }
                final String _tmpPremiumUrl;
                if (_cursor.isNull(_cursorIndexOfPremiumUrl)) {
                    _tmpPremiumUrl = null;
                } else {
                    _tmpPremiumUrl = _cursor.getString(_cursorIndexOfPremiumUrl);
                }
                final String _tmpPremiumStatus;
                if (_cursor.isNull(_cursorIndexOfPremiumStatus)) {
                    _tmpPremiumStatus = null;
                } else {
                    _tmpPremiumStatus = _cursor.getString(_cursorIndexOfPremiumStatus);
                }
                final Long _tmpExpirationDate;
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmpExpirationDate = null;
                } else {
                    _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
                }
                final int _tmpFileSizeLimit;
                _tmpFileSizeLimit = _cursor.getInt(_cursorIndexOfFileSizeLimit);
                final boolean _tmpIsLifeTime;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLifeTime);
                // Each boolean flag is stored as an integer: any nonzero value is true, so 1 maps
                // to true and 0 to false.
                _tmpIsLifeTime = _tmp != 0;
                final boolean _tmpHasTrial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasTrial);
                _tmpHasTrial = _tmp_1 != 0;
                final boolean _tmpHadTrial;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHadTrial);
                _tmpHadTrial = _tmp_2 != 0;
                _result = new SubscriptionPlan(_tmpUserId,_tmpPremiumId,_tmpPremiumUrl,_tmpPremiumStatus,_tmpExpirationDate,_tmpFileSizeLimit,_tmpIsLifeTime,_tmpHasTrial,_tmpHadTrial);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}

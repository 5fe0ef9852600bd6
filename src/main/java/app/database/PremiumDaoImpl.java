/*
 * Stores and reads subscription data in the PremiumInfo table through Room. Reads come either as a
 * Flow that re-queries through PremiumQuery whenever PremiumInfo changes, or as a blocking read
 * that maps the first row to a SubscriptionPlan. saveDraft clears the table and inserts one plan
 * inside one outer transaction, using the shared delete statement and the insert adapter built in
 * the constructor.
 */
package app.database;

import android.database.Cursor;

import app.model.SubscriptionPlan;

public final class PremiumDaoImpl implements DraftStore {
    public final androidx.room.RoomDatabase database;
    /**
     * Compiles and binds the INSERT OR REPLACE for one SubscriptionPlan.
     */
    public final PremiumInsertAdapter insertAdapter;
    /**
     * Reusable DELETE of every PremiumInfo row; it is acquired and released around each use.
     */
    public final PremiumDeleteAdapter deleteStatement;

    public PremiumDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PremiumInsertAdapter(roomDatabase);
        this.deleteStatement = new PremiumDeleteAdapter(roomDatabase);
    }

    /**
     * The Flow is tied to the PremiumInfo table name, so a write to that table through this
     * database makes it query again; the acquired query is handed to the PremiumQuery callable.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeDraft() {
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"PremiumInfo"}, new PremiumQuery(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PremiumInfo", 0)));
    }

    /**
     * Returns null when the table is empty; with several rows, only the first one the cursor
     * yields is mapped.
     */
    @Override
    public final SubscriptionPlan getDraft() {
        androidx.room.RoomDatabase roomDatabase = this.database;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PremiumInfo", 0);
        roomDatabase.assertNotSuspendingTransaction();
        SubscriptionPlan subscriptionPlan = null;
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, acquire, false);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "premiumId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "premiumUrl");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "premiumStatus");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "expirationDate");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fileSizeLimit");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isLifeTime");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hasTrial");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hadTrial");
            // Nullable columns become null through isNull; the three flag columns are true for any
            // non-zero value, so 1 reads as true and 0 as false.
            if (query.moveToFirst()) {
                subscriptionPlan = new SubscriptionPlan(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0);
            }
            return subscriptionPlan;
        } finally {
            // The cursor is closed before acquire.release(), and both run even on failure.
            query.close();
            acquire.release();
        }
    }

    /**
     * Android transactions nest: the inner ones opened by deleteAll and insertPremium commit only
     * when this outer one is marked successful, so if the insert throws, the delete is rolled back
     * too and the old row survives.
     */
    @Override
    public final void saveDraft(final SubscriptionPlan subscriptionPlan) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            deleteAll();
            insertPremium(subscriptionPlan);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs in its own transaction, or joins the caller's when called from saveDraft.
     */
    public final void deleteAll() {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        PremiumDeleteAdapter premiumDeleteAdapter = this.deleteStatement;
        androidx.sqlite.db.SupportSQLiteStatement acquire = premiumDeleteAdapter.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Releasing after endTransaction returns the statement to the shared adapter for the
            // next caller, even when the delete throws.
            premiumDeleteAdapter.release(acquire);
        }
    }

    public final void insertPremium(final SubscriptionPlan subscriptionPlan) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(subscriptionPlan);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

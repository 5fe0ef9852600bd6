/*
 * Reads, watches and writes the rows of the MailSettings table, where each row is mapped to a
 * Milestone. Reads go through a Room flow that runs a MailSettingsLoader. Writes use two helpers
 * created once in the constructor: one reusable UPDATE statement and one insert adapter. Both
 * write methods run inside a database transaction.
 */
package app.database;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class MailSettingsDaoImpl implements SettingsStore {
    /**
     * Shared with MailSettingsLoader, which reads it to run its query against the same database.
     */
    public final RoomDatabase database;
    /**
     * A single reusable UPDATE statement; setFlag borrows it and must return it after every use.
     */
    public final SubscriptionUpdateQuery updateQuery;
    public final SettingsInsertAdapter insertAdapter;

    public MailSettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SettingsInsertAdapter(database);
        this.updateQuery = new SubscriptionUpdateQuery(database);
    }

    @Override
    public Flow observeSettings() {
        String sql = "SELECT * FROM MailSettings";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        String[] tables = new String[]{"MailSettings"};
        // The loader takes over the acquired statement and releases it when it is finalized, so
        // this method never releases it.
        MailSettingsLoader loader = new MailSettingsLoader(this, statement);
        // Room re-runs the loader and emits a fresh list whenever the MailSettings table changes.
        final Flow result = androidx.room.CoroutinesRoom.createFlow(database, false, tables, loader);
        return result;
    }

    @Override
    public void setFlag(String id, boolean check) {
        RoomDatabase db = database;
        // Room's guard that stops this blocking write from running inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();

        SharedSQLiteStatement query = updateQuery;
        SupportSQLiteStatement statement = query.acquire();
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Index 1 is the SET value
        // and index 2 is the WHERE id.
        int state = check ? 1 : 0;
        statement.bindLong(1, (long) state);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }

        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // Ending the transaction without first marking it successful rolls the update back.
            // The statement is released even when the update throws.
            db.endTransaction();
            query.release(statement);
        }
    }

    @Override
    public void saveSettings(ArrayList milestones) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows are inserted in one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
            insertAdapter.insert(milestones);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Stores and observes the features table. observeChanges emits the whole row list as a Flow that
 * reruns whenever the table changes, clear deletes every row, and saveAll inserts a batch. Each
 * write runs in its own transaction, so clearing and then saving makes two commits, and observers
 * may see the empty table between them.
 */
package app.database;

import java.util.ArrayList;

public final class FeatureDaoImpl implements SyncStore {
    public final androidx.room.RoomDatabase __db;
    public final FeatureInsertAdapter __insertAdapterOfSave;
    public final FeatureDeleteAllStatement __preparedStmtOfDeleteAll;

    public FeatureDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfSave = new FeatureInsertAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new FeatureDeleteAllStatement(roomDatabase);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeChanges() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM features", 0);
        // The query object goes to FeatureListQuery, which keeps it across reruns and releases it
        // only when that callable is finalized.
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"features"}, new FeatureListQuery(this, query));
    }

    @Override
    public final void clear() {
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement deleteAllStatement = this.__preparedStmtOfDeleteAll;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteAllStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public final void saveAll(ArrayList data) {
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Inserts use OR ABORT: a constraint violation throws out of insert,
            // setTransactionSuccessful is skipped, and endTransaction rolls back every row already
            // inserted from this batch.
            this.__insertAdapterOfSave.insert(data);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

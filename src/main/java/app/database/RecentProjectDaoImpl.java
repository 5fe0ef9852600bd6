/*
 * Reads and writes the RecentProjects table of project ids with timestamps. Single and batch
 * inserts use INSERT OR IGNORE, and updates match on projectId. Each write runs in its own
 * transaction, which commits only if the write returns normally, and upsertProject delegates to
 * StoreBase inside such a transaction. observeItems publishes the two most recently stamped
 * projects that are still active in ProjectData.
 */
package app.database;

import app.model.ProjectTimestamp;

import java.util.ArrayList;

public final class RecentProjectDaoImpl extends StoreBase {
    public final androidx.room.RoomDatabase __db;
    public final RecentProjectIgnoreAdapter __insertIgnoreAdapterOfProjectTimestamp;
    public final RecentProjectUpdateAdapter __updateAdapterOfProjectTimestamp;

    public RecentProjectDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new RecentProjectReplaceAdapter(roomDatabase);
        this.__insertIgnoreAdapterOfProjectTimestamp = new RecentProjectIgnoreAdapter(roomDatabase);
        new RecentProjectDeleteStatement(roomDatabase);
        this.__updateAdapterOfProjectTimestamp = new RecentProjectUpdateAdapter(roomDatabase);
    }

    @Override
    public final long insertProject(Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        long id;
        try {
            RecentProjectIgnoreAdapter insertAdapter = this.__insertIgnoreAdapterOfProjectTimestamp;
            // The adapter's statement is acquired for this one row and released in the inner
            // finally, before the transaction ends, whether or not executeInsert throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, projectTimestamp);
                // executeInsert returns the new row id, or -1 when OR IGNORE skips the row.
                id = statement.executeInsert();
            } finally {
                insertAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return id;
    }

    @Override
    public final java.util.List<Long> insertProjectsIgnoring(ArrayList arrayList) {
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        java.util.List<Long> ids;
        try {
            // Returns one id per element in input order, with -1 for each row the insert ignored;
            // an empty input inserts nothing and returns an empty list.
            ids = this.__insertIgnoreAdapterOfProjectTimestamp.insertAndReturnIdsList(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return ids;
    }

    @Override
    public final void updateProject(Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The count of updated rows is discarded, so a projectId that matches no row changes
            // nothing and reports nothing.
            this.__updateAdapterOfProjectTimestamp.handle(projectTimestamp);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void updateProjects(ArrayList arrayList) {
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // All elements are updated in one transaction, so a failure on any of them rolls back
            // the earlier ones.
            this.__updateAdapterOfProjectTimestamp.handleMultiple(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void upsertProject(Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.beginTransaction();
        try {
            // The insert-or-update is BaseDao's, inside the same transaction bracket as the writes
            // above.
            super.upsertProject(projectTimestamp);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeItems() {
        // Joins ProjectData to keep only projects whose state is 'active', then takes the two
        // newest timestamps. For example, with stamps 300, 200 and 100 where the 200 project is
        // not active, the list is 300 then 100.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT RecentProjects.* FROM RecentProjects \n        INNER JOIN ProjectData ON ProjectData.projectId = RecentProjects.projectId \n        WHERE ProjectData.projectState = 'active'\n        ORDER BY timestamp DESC LIMIT 2", 0);
        // Both joined tables are observed, so a change to a project's state emits the list again
        // even if RecentProjects is untouched.
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"RecentProjects", "ProjectData"}, new RecentProjectListQuery(this, query));
    }
}

/*
 * Reads and writes the Notifications table through Room, with every method sharing the one
 * RoomDatabase given to the constructor. Deletes, the mark-read update and inserts run through
 * statement helpers held in fields, each inside its own transaction; saveUsers wraps deleteAll and
 * then insertAll in an outer transaction so the table is replaced as one unit. Reads either map
 * rows straight into a NotificationEntity list or a count, or return Flows from
 * CoroutinesRoom.createFlow that re-run a callable each time Notifications changes. Compiled
 * statements are acquired per call and released in finally blocks so later calls can reuse them.
 */
package app.database;

import android.database.Cursor;
import app.model.NotificationEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class NotificationDao_Impl implements UserStore
{
    /**
     * Also read directly by NotificationsQuery, which runs its query on this database.
     */
    public final RoomDatabase database;
    /**
     * Each SharedSQLiteStatement helper hands out one compiled statement through acquire and must
     * get it back through release before another caller can reuse it.
     */
    public final NotificationDeleteAllQuery deleteAllQuery;
    /**
     * Builds the INSERT OR REPLACE and binds each NotificationEntity of a list to it.
     */
    public final NotificationInsertAdapter insertAdapter;
    public final NotificationDeleteQuery deleteQuery;
    public final NotificationMarkReadQuery markReadQuery;
    
    /**
     * All helpers are built against the same database, so their statements run on that database's
     * connection and join its transactions.
     */
    public NotificationDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NotificationInsertAdapter(database);
        new NotificationUpdateAdapter(database);
        this.markReadQuery = new NotificationMarkReadQuery(database);
        this.deleteQuery = new NotificationDeleteQuery(database);
        this.deleteAllQuery = new NotificationDeleteAllQuery(database);
    }
    
    public final void deleteAll() {
        final RoomDatabase database;
        NotificationDeleteAllQuery deleteAllQuery;
        SupportSQLiteStatement acquire;
        database = this.database;
        // Room guard against running this blocking call inside a suspending transaction; the same
        // check comes before the other blocking calls here.
        database.assertNotSuspendingTransaction();
        deleteAllQuery = this.deleteAllQuery;
        // The statement is released in the finally block, so an exception during the delete does
        // not leave it checked out.
        acquire = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
            deleteAllQuery.release(acquire);
        }
    }
    
    @Override
    public final Flow observeUser() {
        final RoomSQLiteQuery acquire;
        final NotificationsQuery callable;
        final String[] array;
        // Newest first, by createDateTime descending; the query has zero parameters.
        acquire = RoomSQLiteQuery.acquire("\n        SELECT * \n        FROM Notifications\n        ORDER BY createDateTime DESC\n        ", 0);
        // Tables the flow watches: any write that invalidates Notifications makes createFlow
        // re-run the callable and emit a fresh list.
        array = new String[1];
        array[0] = "Notifications";
        callable = new NotificationsQuery(this, acquire);
        // false means the callable is not run inside a transaction; from here on the acquired
        // query is held by NotificationsQuery.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, array, callable);
    }
    
    /**
     * The whole list is inserted in one transaction, so if any entity fails, none of the rows from
     * this call are kept.
     */
    public final void insertAll(final ArrayList list) {
        final RoomDatabase database;
        database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final Flow observeUsers() {
        final RoomSQLiteQuery acquire;
        final CountQuery countQuery;
        final String[] array;
        // Counts unread rows only; for example three rows with isRead 0 and two with isRead 1 give
        // 3.
        acquire = RoomSQLiteQuery.acquire("\n        SELECT count(notificationId) \n        FROM Notifications\n        WHERE isRead = 0\n        ", 0);
        array = new String[1];
        array[0] = "Notifications";
        // CountQuery gets this DAO and the acquired query, and createFlow calls it again on each
        // change to Notifications.
        countQuery = new CountQuery(this, acquire);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, array, countQuery);
    }
    
    @Override
    public final ArrayList getUsers() {
        final RoomSQLiteQuery acquire;
        // Blocking counterpart of the flow queries: it returns only unread rows, in no set order,
        // since the SQL has no ORDER BY.
        acquire = RoomSQLiteQuery.acquire("\n        SELECT * \n        FROM Notifications \n        WHERE isRead = 0\n        ", 0);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor queryAllRows = androidx.room.util.DBUtil.query(database, acquire, false);
        ArrayList<NotificationEntity> list;
        try {
            // Columns are found by name, so SELECT * works whatever the column order, and a
            // missing column throws instead of reading the wrong one.
            final int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "notificationId");
            final int createDateTimeIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "createDateTime");
            final int projectIdIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectId");
            final int taskIdIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "taskId");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "description");
            final int linkIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "link");
            final int isReadIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "isRead");
            // Sized to the row count up front, so adding every row needs no regrowth.
            list = new ArrayList<NotificationEntity>(queryAllRows.getCount());
            while (queryAllRows.moveToNext()) {
                final String notificationId = queryAllRows.isNull(notificationIdIndex) ? null : queryAllRows.getString(notificationIdIndex);
                // The isNull check keeps a NULL createDateTime as null rather than the 0 that
                // getLong would return.
                final Long createDateTime = queryAllRows.isNull(createDateTimeIndex) ? null : Long.valueOf(queryAllRows.getLong(createDateTimeIndex));
                final String projectId = queryAllRows.isNull(projectIdIndex) ? null : queryAllRows.getString(projectIdIndex);
                final String taskId = queryAllRows.isNull(taskIdIndex) ? null : queryAllRows.getString(taskIdIndex);
                final String description = queryAllRows.isNull(descriptionIndex) ? null : queryAllRows.getString(descriptionIndex);
                final String link = queryAllRows.isNull(linkIndex) ? null : queryAllRows.getString(linkIndex);
                // isRead is stored as an integer; any non-zero value reads as true, so 1 gives
                // true and 0 gives false.
                final boolean isRead = queryAllRows.getInt(isReadIndex) != 0;
                list.add(new NotificationEntity(notificationId, createDateTime, projectId, taskId, description, link, isRead));
            }
        }
        finally {
            // Both the cursor and the pooled query are released even if mapping a row throws.
            queryAllRows.close();
            acquire.release();
        }
        return list;
    }
    
    /**
     * deleteAll and insertAll open their own transactions, which nest inside this one, so both
     * commit together; if the insert throws, this outer transaction is never marked successful and
     * the delete is undone too.
     */
    @Override
    public final void saveUsers(final ArrayList list) {
        final RoomDatabase database;
        database = this.database;
        database.beginTransaction();
        try {
            this.deleteAll();
            this.insertAll(list);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final void deleteUser(final String value) {
        final RoomDatabase database;
        NotificationDeleteQuery deleteQuery;
        SupportSQLiteStatement acquire;
        database = this.database;
        database.assertNotSuspendingTransaction();
        deleteQuery = this.deleteQuery;
        acquire = deleteQuery.acquire();
        // A null id binds SQL NULL, and notificationId = NULL is never true, so nothing is
        // deleted.
        if (value == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, value);
        }
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
            deleteQuery.release(acquire);
        }
    }
    
    @Override
    public final void selectUser(final String value) {
        final RoomDatabase database;
        NotificationMarkReadQuery markReadQuery;
        SupportSQLiteStatement acquire;
        database = this.database;
        database.assertNotSuspendingTransaction();
        markReadQuery = this.markReadQuery;
        // A null id binds NULL and matches no row; an id that has no row also updates nothing,
        // without raising an error.
        acquire = markReadQuery.acquire();
        if (value == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, value);
        }
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
            markReadQuery.release(acquire);
        }
    }
    
    @Override
    public final int countUser(final String value) {
        final RoomSQLiteQuery acquire;
        // Counts rows that have this id and are read; for example one row with this id and isRead
        // 1 gives 1, and an unread or missing id gives 0.
        acquire = RoomSQLiteQuery.acquire("\n        SELECT count(notificationId)\n        FROM Notifications\n        WHERE notificationId = ?\n        AND isRead = 1\n        ", 1);
        if (value == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, value);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor queryAllRows = androidx.room.util.DBUtil.query(this.database, acquire, false);
        try {
            int count = 0;
            // count returns a single row; if none comes back, the result stays 0.
            if (queryAllRows.moveToFirst()) {
                count = queryAllRows.getInt(0);
            }
            return count;
        }
        finally {
            queryAllRows.close();
            acquire.release();
        }
    }
}

/*
 * Keeps a sync flag in SyncProjectsOrder and a list of project ids in SyncTasksOrders. setEnabled
 * replaces the flag by emptying SyncProjectsOrder and inserting one row inside one outer
 * transaction. isEnabled reads the first row back. apply adds a project id, getItems lists the
 * ids, and reset empties that list without touching the flag.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.SyncOrderRecord;

import java.util.ArrayList;

public final class SyncOrderDao implements SelectionState {
   public final androidx.room.RoomDatabase db;
   /**
    * Adds SyncOrderRecord rows to SyncTasksOrders with INSERT OR IGNORE.
    */
   public final TasksOrderInsertAdapter insertAdapter;
   public final SyncProjectsOrderInsertQuery insertSyncProjectsOrderStatement;
   /**
    * Empties SyncProjectsOrder; used by clearTasksOrders.
    */
   public final SyncProjectsOrderClearQuery clearProjectsOrderStatement;
   /**
    * Empties SyncTasksOrders; used by reset.
    */
   public final SyncTasksOrdersClearQuery clearTasksOrdersStatement;

   public SyncOrderDao(androidx.room.RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new TasksOrderInsertAdapter(db);
      this.insertSyncProjectsOrderStatement = new SyncProjectsOrderInsertQuery(db);
      this.clearProjectsOrderStatement = new SyncProjectsOrderClearQuery(db);
      this.clearTasksOrdersStatement = new SyncTasksOrdersClearQuery(db);
   }

   /**
    * Returns null when SyncProjectsOrder has no rows or its first row holds NULL; otherwise 0 is
    * false and any other integer is true. With LIMIT 1 and no ORDER BY, only one row is read even
    * if several exist.
    */
   @Override
   public final Boolean isEnabled() {
      String _sql = "SELECT needToSyncProjectsOrder FROM SyncProjectsOrder LIMIT 1";
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);

      Boolean data;
      try {
         Boolean _result;
         if (_cursor.moveToFirst()) {
            Integer _tmp;
            if (_cursor.isNull(0)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getInt(0);
            }

            if (_tmp == null) {
               _result = null;
            } else {
               _result = _tmp != 0;
            }
         } else {
            _result = null;
         }

         data = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return data;
   }

   // Keeps a single row in SyncProjectsOrder holding the given flag.
   @Override
   public final void setEnabled(boolean value) {
      // A failing insert skips setTransactionSuccessful, so the outer transaction also rolls back
      // the delete and the previous flag stays.
      this.db.beginTransaction();

      try {
         // Clearing must come first, because it deletes every row and would otherwise wipe the row
         // just inserted.
         clearTasksOrders();
         insertProjectsOrderFlag(value);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   /**
    * Deletes every row of SyncTasksOrders and leaves SyncProjectsOrder alone.
    */
   @Override
   public final void reset() {
      this.db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.clearTasksOrdersStatement.acquire();
      this.db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.clearTasksOrdersStatement.release(_stmt);
      }
   }

   /**
    * Lists every projectId in SyncTasksOrders with no ORDER BY; a NULL value becomes a null entry
    * in the list.
    */
   @Override
   public final ArrayList<String> getItems() {
      String _sql = "SELECT projectId FROM SyncTasksOrders";
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);

      ArrayList<String> projects;
      try {
         projects = new ArrayList<String>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _item;
            if (_cursor.isNull(0)) {
               _item = null;
            } else {
               _item = _cursor.getString(0);
            }

            projects.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return projects;
   }

   /**
    * Because of OR IGNORE, a row that would break a table constraint is skipped without error.
    */
   @Override
   public final void apply(SyncOrderRecord value) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         this.insertAdapter.insert(value);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   /**
    * Runs clearProjectsOrderStatement, so it empties SyncProjectsOrder, not SyncTasksOrders.
    */
   public final void clearTasksOrders() {
      this.db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.clearProjectsOrderStatement.acquire();
      this.db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.clearProjectsOrderStatement.release(_stmt);
      }
   }

   public final void insertProjectsOrderFlag(boolean value) {
      this.db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.insertSyncProjectsOrderStatement.acquire();
      // The flag is stored as 1 or 0.
      _stmt.bindLong(1, value ? 1L : 0L);
      this.db.beginTransaction();

      try {
         _stmt.executeInsert();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.insertSyncProjectsOrderStatement.release(_stmt);
      }
   }
}

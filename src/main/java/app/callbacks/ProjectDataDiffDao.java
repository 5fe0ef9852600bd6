/*
 * Stores and loads project change records in the ProjectDataDiffs table through Room, mapping each
 * row to and from a twelve-field ProjectDataDiff. The constructor builds one insert adapter and
 * two shared delete statements, and every later call reuses them. onDelay prunes rows older than a
 * cutoff and getItems loads the whole table. dispatch runs a delete by project and action, then an
 * insert, inside one outer transaction so both change together. Every write opens its own
 * transaction, which nests when an outer one is already open.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.ProjectDataDiff;

import java.util.ArrayList;

public final class ProjectDataDiffDao implements ItemCallbackI {
   /**
    * Database that every statement and transaction here runs against; its transactions nest, which
    * dispatch relies on.
    */
   public final androidx.room.RoomDatabase db;
   /**
    * Binds a ProjectDataDiff's twelve fields to an INSERT OR ABORT statement.
    */
   public final ProjectDataDiffInsertAdapter insertAdapter;
   /**
    * Shared compiled DELETE by timestamp cutoff; each use acquires it and releases it in a finally
    * block.
    */
   public final ProjectDataDiffDeleteBeforeQuery deleteBeforeStatement;
   /**
    * Shared compiled DELETE matching projectId and action, bound as parameters 1 and 2.
    */
   public final ProjectDataDiffDeleteByProjectQuery deleteByProjectStatement;

   public ProjectDataDiffDao(androidx.room.RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new ProjectDataDiffInsertAdapter(db);
      this.deleteBeforeStatement = new ProjectDataDiffDeleteBeforeQuery(db);
      this.deleteByProjectStatement = new ProjectDataDiffDeleteByProjectQuery(db);
   }

   /**
    * Deletes every diff stamped strictly before time: with time 1000, a row stamped 999 goes and
    * one stamped 1000 stays.
    */
   @Override
   public final void onDelay(long time) {
      this.db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteBeforeStatement.acquire();
      _stmt.bindLong(1, time);
      this.db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         // Ending without setTransactionSuccessful rolls back, so a failing delete leaves the
         // table unchanged; the statement is released either way.
         this.db.endTransaction();
         this.deleteBeforeStatement.release(_stmt);
      }
   }

   /**
    * Loads every row with no ORDER BY, so list order is whatever SQLite returns; an empty table
    * gives an empty list, never null.
    */
   @Override
   public final ArrayList<ProjectDataDiff> getItems() {
      String _sql = "\n        SELECT * \n        FROM ProjectDataDiffs\n        ";
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);

      ArrayList<ProjectDataDiff> data;
      try {
         // Column positions are looked up by name once before the loop; a missing column throws
         // here, before any row is mapped.
         int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfDefaultView = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultView");
         int _cursorIndexOfShowDone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showDone");
         int _cursorIndexOfSyncTeam = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncTeam");
         int _cursorIndexOfSyncColumns = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncColumns");
         int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
         data = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpUuid;
            // Nullable columns are tested with isNull first so SQL NULL stays null in the object.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
               _tmpUuid = null;
            } else {
               _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }

            // timestamp is read as a primitive long with no null check.
            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
               _tmpAction = null;
            } else {
               _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }

            String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
               _tmpProjectId = null;
            } else {
               _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            Integer _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }

            String _tmpDefaultView;
            if (_cursor.isNull(_cursorIndexOfDefaultView)) {
               _tmpDefaultView = null;
            } else {
               _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            }

            // showDone is three-state: NULL gives null, 0 gives false and any other integer, such
            // as 2, gives true.
            Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowDone)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getInt(_cursorIndexOfShowDone);
            }

            Boolean _tmpShowDone;
            if (_tmp == null) {
               _tmpShowDone = null;
            } else {
               _tmpShowDone = _tmp != 0;
            }

            // syncTeam and syncColumns are primitive booleans read with no null check; any nonzero
            // integer counts as true.
            boolean _tmpSyncTeam = _cursor.getInt(_cursorIndexOfSyncTeam) != 0;
            boolean _tmpSyncColumns = _cursor.getInt(_cursorIndexOfSyncColumns) != 0;
            String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
               _tmpColor = null;
            } else {
               _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }

            // Arguments follow the ProjectDataDiff constructor's parameter order; the table's
            // column order doesn't matter because indexes were found by name.
            ProjectDataDiff _item = new ProjectDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpProjectId, _tmpName, _tmpDescription, _tmpOwnerId, _tmpDefaultView, _tmpShowDone, _tmpSyncTeam, _tmpSyncColumns, _tmpColor);
            data.add(_item);
         }
      } finally {
         // Closing the cursor and returning the pooled query happen even if mapping a row throws.
         _cursor.close();
         _statement.release();
      }

      return data;
   }

   // Replaces any stored diff of the same project and action with the given one.
   @Override
   public final void dispatch(ProjectDataDiff item) {
      // If the insert throws, setTransactionSuccessful is skipped and this outer transaction rolls
      // back the delete as well, so the earlier diff survives.
      this.db.beginTransaction();

      try {
         // The delete must run before the insert: the other way round, the new row, sharing the
         // same projectId and action, would be deleted too.
         deleteByProjectAndAction(item.projectId, item.action);
         insertInternal(item);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   /**
    * Inserts one row with INSERT OR ABORT in its own transaction, nested when called from
    * dispatch; a constraint conflict throws out of here.
    */
   public final void insertInternal(final ProjectDataDiff item) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         this.insertAdapter.insert(item);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   public final void deleteByProjectAndAction(String id, String action) {
      this.db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByProjectStatement.acquire();
      // A null id or action binds SQL NULL, and since an equality test against NULL is never true,
      // nothing is deleted in that case.
      if (id == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, id);
      }

      if (action == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, action);
      }

      this.db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deleteByProjectStatement.release(_stmt);
      }
   }
}

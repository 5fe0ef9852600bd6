/*
 * Stores and loads task change records in the TaskDataDiffs table through Room, mapping each row
 * to and from a seventeen-field TaskDataDiff. onDelay prunes rows stamped before a cutoff,
 * getItems loads the whole table, and dispatch appends one row. Unlike the project version,
 * dispatch deletes nothing first. Several diffs for the same task and action can therefore sit
 * side by side until onDelay removes them. Each write runs in its own transaction, which nests
 * inside any outer one.
 */
package app.callbacks;

import android.database.Cursor;

import diffs.TaskDataDiff;

import java.util.ArrayList;

public final class TaskDataDiffDao implements ItemCallbackM {
   public final androidx.room.RoomDatabase db;
   /**
    * Binds a TaskDataDiff's seventeen fields to an INSERT OR ABORT statement.
    */
   public final TaskDataDiffInsertAdapter insertAdapter;
   /**
    * Shared compiled DELETE by timestamp cutoff, acquired and released around each onDelay call.
    */
   public final TaskDataDiffDeleteBeforeQuery deleteBeforeStatement;

   public TaskDataDiffDao(androidx.room.RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new TaskDataDiffInsertAdapter(db);
      this.deleteBeforeStatement = new TaskDataDiffDeleteBeforeQuery(db);
   }

   /**
    * Deletes every diff stamped strictly before time: with time 500, rows stamped 499 go and rows
    * stamped 500 stay.
    */
   @Override
   public final void onDelay(long time) {
      this.db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteBeforeStatement.acquire();
      // The cutoff is bound before the transaction opens; release in finally returns the shared
      // statement even if the delete throws.
      _stmt.bindLong(1, time);
      this.db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         // Ending without setTransactionSuccessful rolls back, so a failed delete changes nothing.
         this.db.endTransaction();
         this.deleteBeforeStatement.release(_stmt);
      }
   }

   /**
    * Loads every row with no ORDER BY; an empty table gives an empty list, never null.
    */
   @Override
   public final ArrayList<TaskDataDiff> getItems() {
      String _sql = "SELECT * FROM TaskDataDiffs";
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);

      ArrayList<TaskDataDiff> data;
      try {
         // All seventeen column positions are found by name once; a column missing from the table
         // throws before any row is read.
         int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action");
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         // The list is presized to the row count so adding rows doesn't regrow it.
         data = new ArrayList<TaskDataDiff>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpUuid;
            // Each nullable column is tested with isNull so NULL stays null in the object.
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

            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
               _tmpProjectId = null;
            } else {
               _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            // creationDate, planDate, factDate, remindDate and factArrayDate are kept as the
            // stored text; no date parsing happens here.
            String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            // ownerId, teamId and repeatType are boxed Integers so a NULL column stays null rather
            // than becoming 0.
            Integer _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            String _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getString(_cursorIndexOfPlanDate);
            }

            String _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getString(_cursorIndexOfFactDate);
            }

            String _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getString(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            // Arguments follow the TaskDataDiff constructor's parameter order; the table's column
            // order doesn't matter because indexes were found by name.
            TaskDataDiff _item = new TaskDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpTaskId, _tmpName, _tmpProjectId, _tmpProjectStatusId, _tmpCreationDate, _tmpDescription, _tmpOwnerId, _tmpTeamId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate);
            data.add(_item);
         }
      } finally {
         // Closing the cursor and releasing the pooled query run even if mapping a row throws.
         _cursor.close();
         _statement.release();
      }

      return data;
   }

   /**
    * Inserts one row in its own transaction; under INSERT OR ABORT a constraint conflict throws
    * and the transaction rolls back, leaving the table as it was.
    */
   @Override
   public final void dispatch(TaskDataDiff item) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         this.insertAdapter.insert(item);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }
}

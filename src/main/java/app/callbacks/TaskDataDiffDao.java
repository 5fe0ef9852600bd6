package app.callbacks;

import android.database.Cursor;

import model.TaskDataDiff;

import java.util.ArrayList;

/**
 * Holds pending task diffs in TaskDataDiffs. Unlike project diffs, dispatch only appends, so
 * several diffs for the same task and action can exist together.
 */
public final class TaskDataDiffDao implements TaskDataDiffStore {
   public final i1.n db;
   public final TaskDataDiffInsertAdapter insertAdapter;
   public final TaskDataDiffDeleteBeforeQuery deleteBeforeStatement;

   public TaskDataDiffDao(i1.n db) {
      this.db = db;
      this.insertAdapter = new TaskDataDiffInsertAdapter(db);
      this.deleteBeforeStatement = new TaskDataDiffDeleteBeforeQuery(db);
   }

   /**
    * Drops diffs stamped strictly before time. With time = 5000, a row at 4999 is removed and one
    * at 5000 stays.
    */
   @Override
   public final void onDelay(long time) {
      this.db.b();
      m1.f_2 _stmt = this.deleteBeforeStatement.a();
      _stmt.D(1, time);
      this.db.c();

      try {
         _stmt.o();
         this.db.n();
      } finally {
         // Both calls sit in finally, so they run even when the delete throws.
         this.db.k();
         this.deleteBeforeStatement.c(_stmt);
      }
   }

   /**
    * Returns every stored diff in no fixed order. An empty table gives an empty list.
    */
   @Override
   public final ArrayList<TaskDataDiff> getItems() {
      String _sql = "SELECT * FROM TaskDataDiffs";
      i1.p_2 _statement = i1.p_2.e(_sql, 0);
      this.db.b();
      Cursor _cursor = o5.a_2.h0(this.db, _statement, false);

      ArrayList<TaskDataDiff> data;
      try {
         int _cursorIndexOfUuid = o5.a_2.P(_cursor, "uuid");
         int _cursorIndexOfTimestamp = o5.a_2.P(_cursor, "timestamp");
         int _cursorIndexOfAction = o5.a_2.P(_cursor, "action");
         int _cursorIndexOfTaskId = o5.a_2.P(_cursor, "taskId");
         int _cursorIndexOfName = o5.a_2.P(_cursor, "name");
         int _cursorIndexOfProjectId = o5.a_2.P(_cursor, "projectId");
         int _cursorIndexOfProjectStatusId = o5.a_2.P(_cursor, "projectStatusId");
         int _cursorIndexOfCreationDate = o5.a_2.P(_cursor, "creationDate");
         int _cursorIndexOfDescription = o5.a_2.P(_cursor, "description");
         int _cursorIndexOfOwnerId = o5.a_2.P(_cursor, "ownerId");
         int _cursorIndexOfTeamId = o5.a_2.P(_cursor, "teamId");
         int _cursorIndexOfPlanDate = o5.a_2.P(_cursor, "planDate");
         int _cursorIndexOfFactDate = o5.a_2.P(_cursor, "factDate");
         int _cursorIndexOfRemindDate = o5.a_2.P(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = o5.a_2.P(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = o5.a_2.P(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = o5.a_2.P(_cursor, "factArrayDate");
         data = new ArrayList<TaskDataDiff>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
               _tmpUuid = null;
            } else {
               _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }

            // timestamp is the only column read without a NULL check.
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

            // Dates and repeatRule are kept as the stored strings; nothing here parses them.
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

            // ownerId, teamId and repeatType stay Integer, so a NULL column maps to null rather
            // than 0.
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

            TaskDataDiff _item = new TaskDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpTaskId, _tmpName, _tmpProjectId, _tmpProjectStatusId, _tmpCreationDate, _tmpDescription, _tmpOwnerId, _tmpTeamId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate);
            data.add(_item);
         }
      } finally {
         // Closed in finally, so the cursor is released even if building an item throws.
         _cursor.close();
         _statement.f();
      }

      return data;
   }

   /**
    * The insert is OR ABORT: a constraint conflict fails it, and the transaction is left without
    * committing.
    */
   @Override
   public final void dispatch(TaskDataDiff item) {
      this.db.b();
      this.db.c();

      try {
         this.insertAdapter.h(item);
         this.db.n();
      } finally {
         this.db.k();
      }
   }
}

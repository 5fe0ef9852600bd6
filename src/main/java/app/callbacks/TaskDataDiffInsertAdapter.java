/*
 * Turns a TaskDataDiff into one row of TaskDataDiffs. Room compiles the text from createQuery once
 * and calls bind for each entity. bind fills the seventeen placeholders, numbered from 1, in the
 * order of the column list, and the bind calls follow that same order.
 */
package app.callbacks;

import diffs.TaskDataDiff;

public final class TaskDataDiffInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public TaskDataDiffInsertAdapter(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint conflict stop the statement and throw, rather than replace or
      // skip the row.
      return "INSERT OR ABORT INTO `TaskDataDiffs` (`uuid`,`timestamp`,`action`,`taskId`,`name`,`projectId`,`projectStatusId`,`creationDate`,`description`,`ownerId`,`teamId`,`planDate`,`factDate`,`remindDate`,`repeatType`,`repeatRule`,`factArrayDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      // The cast assumes only TaskDataDiff objects are passed here; anything else throws
      // ClassCastException.
      TaskDataDiff entity = (TaskDataDiff) item;
      // Nullable fields bind SQL NULL explicitly when null, and a string or number otherwise.
      if (entity.uuid == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.uuid);
      }

      // timestamp is a primitive, so it always binds a number.
      statement.bindLong(2, entity.timestamp);
      if (entity.action == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.action);
      }

      if (entity.taskId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.taskId);
      }

      if (entity.name == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.name);
      }

      if (entity.projectId == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.projectId);
      }

      if (entity.projectStatusId == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.projectStatusId);
      }

      // Date fields bind as plain text, in whatever form the entity holds.
      if (entity.creationDate == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.creationDate);
      }

      if (entity.description == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.description);
      }

      // ownerId, teamId and repeatType are unboxed to long only after the null check, which avoids
      // a NullPointerException on null.
      if (entity.ownerId == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, (long)entity.ownerId);
      }

      if (entity.teamId == null) {
         statement.bindNull(11);
      } else {
         statement.bindLong(11, (long)entity.teamId);
      }

      if (entity.planDate == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.planDate);
      }

      if (entity.factDate == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, entity.factDate);
      }

      if (entity.remindDate == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, entity.remindDate);
      }

      if (entity.repeatType == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, (long)entity.repeatType);
      }

      if (entity.repeatRule == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, entity.repeatRule);
      }

      if (entity.factArrayDate == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, entity.factArrayDate);
      }

   }
}

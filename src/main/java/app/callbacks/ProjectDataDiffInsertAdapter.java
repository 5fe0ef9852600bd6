/*
 * Turns a ProjectDataDiff into one row of ProjectDataDiffs. Room compiles the text from
 * createQuery once and calls bind for each entity. bind fills the twelve placeholders, numbered
 * from 1, in the order of the column list.
 */
package app.callbacks;

import diffs.ProjectDataDiff;

public final class ProjectDataDiffInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public ProjectDataDiffInsertAdapter(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint conflict stop the statement and throw, and the caller's
      // transaction then rolls back.
      return "INSERT OR ABORT INTO `ProjectDataDiffs` (`uuid`,`timestamp`,`action`,`projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`syncTeam`,`syncColumns`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      // The cast assumes only ProjectDataDiff objects reach this adapter; anything else throws
      // ClassCastException.
      ProjectDataDiff entity = (ProjectDataDiff) item;
      // Each nullable field binds SQL NULL explicitly when it is null.
      if (entity.uuid == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.uuid);
      }

      statement.bindLong(2, entity.timestamp);
      if (entity.action == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.action);
      }

      if (entity.projectId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.projectId);
      }

      if (entity.name == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.name);
      }

      if (entity.description == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.description);
      }

      if (entity.ownerId == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, (long)entity.ownerId);
      }

      if (entity.defaultView == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.defaultView);
      }

      Integer _tmp;
      // showDone maps null to NULL, true to 1 and false to 0, matching how getItems reads it back.
      if (entity.showDone == null) {
         _tmp = null;
      } else {
         _tmp = entity.showDone ? 1 : 0;
      }

      if (_tmp == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, _tmp);
      }

      // Primitive booleans always bind 1 or 0.
      statement.bindLong(10, entity.syncTeam ? 1L : 0L);
      statement.bindLong(11, entity.syncColumns ? 1L : 0L);
      if (entity.color == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.color);
      }

   }
}

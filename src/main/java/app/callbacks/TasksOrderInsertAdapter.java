/*
 * Binds the projectId of a SyncOrderRecord as the single parameter of an INSERT OR IGNORE into
 * SyncTasksOrders, so a row that breaks a table constraint is skipped silently; a null projectId
 * binds SQL NULL.
 */
package app.callbacks;

import diffs.SyncOrderRecord;

public final class TasksOrderInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public TasksOrderInsertAdapter(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `SyncTasksOrders` (`projectId`) VALUES (?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      SyncOrderRecord entity = (SyncOrderRecord) item;
      if (entity.projectId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.projectId);
      }

   }
}

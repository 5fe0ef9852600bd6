/*
 * Supplies the shared DELETE that removes TaskDataDiffs rows whose timestamp is strictly below its
 * single bound parameter.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class TaskDataDiffDeleteBeforeQuery extends SharedSQLiteStatement {
   public TaskDataDiffDeleteBeforeQuery(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM TaskDataDiffs WHERE timestamp < ? ";
   }
}

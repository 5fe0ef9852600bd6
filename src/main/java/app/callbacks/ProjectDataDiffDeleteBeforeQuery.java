/*
 * Supplies the shared DELETE that removes ProjectDataDiffs rows whose timestamp is strictly below
 * its single bound parameter.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class ProjectDataDiffDeleteBeforeQuery extends SharedSQLiteStatement {
   public ProjectDataDiffDeleteBeforeQuery(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "\n        DELETE FROM ProjectDataDiffs \n        WHERE timestamp < ? \n        ";
   }
}

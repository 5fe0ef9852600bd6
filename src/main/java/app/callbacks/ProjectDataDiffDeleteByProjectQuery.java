/*
 * Supplies the shared DELETE for ProjectDataDiffs rows matching both parameters, projectId first
 * and action second; action is backtick-quoted because it is a SQLite keyword.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class ProjectDataDiffDeleteByProjectQuery extends SharedSQLiteStatement {
   public ProjectDataDiffDeleteByProjectQuery(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ProjectDataDiffs WHERE projectId = ? AND `action` = ? ";
   }
}

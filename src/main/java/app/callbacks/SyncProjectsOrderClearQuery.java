/*
 * Supplies the shared DELETE that removes every row of SyncProjectsOrder; it takes no parameters.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class SyncProjectsOrderClearQuery extends SharedSQLiteStatement {
   public SyncProjectsOrderClearQuery(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM SyncProjectsOrder";
   }
}

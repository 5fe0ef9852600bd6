/*
 * Supplies the shared DELETE that removes every row of SyncTasksOrders; it takes no parameters.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class SyncTasksOrdersClearQuery extends SharedSQLiteStatement {
   public SyncTasksOrdersClearQuery(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM SyncTasksOrders";
   }
}

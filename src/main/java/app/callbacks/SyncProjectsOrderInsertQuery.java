/*
 * Supplies the shared INSERT of one SyncProjectsOrder row whose needToSyncProjectsOrder value is
 * the single bound parameter.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class SyncProjectsOrderInsertQuery extends SharedSQLiteStatement {
   public SyncProjectsOrderInsertQuery(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT INTO SyncProjectsOrder (needToSyncProjectsOrder) VALUES(?)";
   }
}

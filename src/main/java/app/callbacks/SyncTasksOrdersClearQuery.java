package app.callbacks;

import i1.t_2;

public final class SyncTasksOrdersClearQuery extends t_2 {
   public SyncTasksOrdersClearQuery(i1.n db) {
      super(db);
   }

   @Override
   public final String b() {
      // No WHERE clause: removes every project id stored in SyncTasksOrders.
      return "DELETE FROM SyncTasksOrders";
   }
}

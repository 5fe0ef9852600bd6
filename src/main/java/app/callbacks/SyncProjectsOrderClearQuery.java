package app.callbacks;

import i1.t_2;

public final class SyncProjectsOrderClearQuery extends t_2 {
   public SyncProjectsOrderClearQuery(i1.n db) {
      super(db);
   }

   @Override
   public final String b() {
      // No WHERE clause: removes every row, including the flag read by isEnabled.
      return "DELETE FROM SyncProjectsOrder";
   }
}

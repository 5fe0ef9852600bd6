package app.callbacks;

import i1.t_2;

public final class SyncProjectsOrderInsertQuery extends t_2 {
   public SyncProjectsOrderInsertQuery(i1.n db) {
      super(db);
   }

   @Override
   public final String b() {
      // Does not remove earlier rows; setEnabled clears the table first so only one row remains.
      return "INSERT INTO SyncProjectsOrder (needToSyncProjectsOrder) VALUES(?)";
   }
}

package app.callbacks;

import i1.t_2;

public final class TaskDataDiffDeleteBeforeQuery extends t_2 {
   public TaskDataDiffDeleteBeforeQuery(i1.n db) {
      super(db);
   }

   @Override
   public final String b() {
      // Strict less-than: a row stamped exactly at the cutoff is kept.
      return "DELETE FROM TaskDataDiffs WHERE timestamp < ? ";
   }
}

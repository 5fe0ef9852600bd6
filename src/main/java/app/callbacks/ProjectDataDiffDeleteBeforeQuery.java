package app.callbacks;

import i1.t_2;

public final class ProjectDataDiffDeleteBeforeQuery extends t_2 {
   public ProjectDataDiffDeleteBeforeQuery(i1.n db) {
      super(db);
   }

   @Override
   public final String b() {
      // Strict less-than: rows stamped exactly at the cutoff are kept.
      return "\n        DELETE FROM ProjectDataDiffs \n        WHERE timestamp < ? \n        ";
   }
}

package app.callbacks;

import i1.t_2;

public final class ProjectDataDiffDeleteByProjectQuery extends t_2 {
   public ProjectDataDiffDeleteByProjectQuery(i1.n db) {
      super(db);
   }

   @Override
   public final String b() {
      // Both columns must match. A NULL bound to either equals nothing, so that delete removes no
      // rows.
      return "DELETE FROM ProjectDataDiffs WHERE projectId = ? AND `action` = ? ";
   }
}

package app.callbacks;

import model.SyncOrderRecord;

public final class TasksOrderInsertAdapter extends i1.e_2 {
   public TasksOrderInsertAdapter(i1.n db) {
      super(db, 1);
   }

   @Override
   public final String b() {
      // OR IGNORE: a row that breaks a constraint is dropped silently instead of failing apply.
      return "INSERT OR IGNORE INTO `SyncTasksOrders` (`projectId`) VALUES (?)";
   }

   @Override
   public final void d(m1.f_2 statement, Object item) {
      SyncOrderRecord entity = (SyncOrderRecord) item;
      if (entity.projectId == null) {
         statement.d0(1);
      } else {
         statement.J(entity.projectId, 1);
      }

   }
}

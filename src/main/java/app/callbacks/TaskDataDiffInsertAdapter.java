package app.callbacks;

import model.TaskDataDiff;

/**
 * Binds a TaskDataDiff to the 17 placeholders in the column order of the SQL. A field bound to the
 * wrong index silently lands in another column.
 */
public final class TaskDataDiffInsertAdapter extends i1.e_2 {
   public TaskDataDiffInsertAdapter(i1.n db) {
      super(db, 1);
   }

   @Override
   public final String b() {
      // OR ABORT: a constraint conflict fails the insert rather than replacing a row.
      return "INSERT OR ABORT INTO `TaskDataDiffs` (`uuid`,`timestamp`,`action`,`taskId`,`name`,`projectId`,`projectStatusId`,`creationDate`,`description`,`ownerId`,`teamId`,`planDate`,`factDate`,`remindDate`,`repeatType`,`repeatRule`,`factArrayDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(m1.f_2 statement, Object item) {
      TaskDataDiff entity = (TaskDataDiff) item;
      if (entity.uuid == null) {
         statement.d0(1);
      } else {
         statement.J(entity.uuid, 1);
      }

      // timestamp is a primitive and is always bound. Every nullable field below is written as
      // NULL when null.
      statement.D(2, entity.timestamp);
      if (entity.action == null) {
         statement.d0(3);
      } else {
         statement.J(entity.action, 3);
      }

      if (entity.taskId == null) {
         statement.d0(4);
      } else {
         statement.J(entity.taskId, 4);
      }

      if (entity.name == null) {
         statement.d0(5);
      } else {
         statement.J(entity.name, 5);
      }

      if (entity.projectId == null) {
         statement.d0(6);
      } else {
         statement.J(entity.projectId, 6);
      }

      if (entity.projectStatusId == null) {
         statement.d0(7);
      } else {
         statement.J(entity.projectStatusId, 7);
      }

      if (entity.creationDate == null) {
         statement.d0(8);
      } else {
         statement.J(entity.creationDate, 8);
      }

      if (entity.description == null) {
         statement.d0(9);
      } else {
         statement.J(entity.description, 9);
      }

      // Integer fields are widened to long for binding without changing their value; an ownerId of
      // 42 is bound as 42L.
      if (entity.ownerId == null) {
         statement.d0(10);
      } else {
         statement.D(10, (long)entity.ownerId);
      }

      if (entity.teamId == null) {
         statement.d0(11);
      } else {
         statement.D(11, (long)entity.teamId);
      }

      if (entity.planDate == null) {
         statement.d0(12);
      } else {
         statement.J(entity.planDate, 12);
      }

      if (entity.factDate == null) {
         statement.d0(13);
      } else {
         statement.J(entity.factDate, 13);
      }

      if (entity.remindDate == null) {
         statement.d0(14);
      } else {
         statement.J(entity.remindDate, 14);
      }

      if (entity.repeatType == null) {
         statement.d0(15);
      } else {
         statement.D(15, (long)entity.repeatType);
      }

      if (entity.repeatRule == null) {
         statement.d0(16);
      } else {
         statement.J(entity.repeatRule, 16);
      }

      if (entity.factArrayDate == null) {
         statement.d0(17);
      } else {
         statement.J(entity.factArrayDate, 17);
      }

   }
}

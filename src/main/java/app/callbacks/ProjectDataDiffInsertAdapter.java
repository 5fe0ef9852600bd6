package app.callbacks;

import model.ProjectDataDiff;

/**
 * Binds a ProjectDataDiff to the 12 placeholders in the column order of the SQL. Reordering either
 * side silently puts values in the wrong columns.
 */
public final class ProjectDataDiffInsertAdapter extends i1.e_2 {
   public ProjectDataDiffInsertAdapter(i1.n db) {
      super(db, 1);
   }

   @Override
   public final String b() {
      // OR ABORT: a constraint conflict fails the insert instead of replacing the existing row.
      return "INSERT OR ABORT INTO `ProjectDataDiffs` (`uuid`,`timestamp`,`action`,`projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`syncTeam`,`syncColumns`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(m1.f_2 statement, Object item) {
      ProjectDataDiff entity = (ProjectDataDiff) item;
      if (entity.uuid == null) {
         statement.d0(1);
      } else {
         statement.J(entity.uuid, 1);
      }

      statement.D(2, entity.timestamp);
      if (entity.action == null) {
         statement.d0(3);
      } else {
         statement.J(entity.action, 3);
      }

      if (entity.projectId == null) {
         statement.d0(4);
      } else {
         statement.J(entity.projectId, 4);
      }

      if (entity.name == null) {
         statement.d0(5);
      } else {
         statement.J(entity.name, 5);
      }

      if (entity.description == null) {
         statement.d0(6);
      } else {
         statement.J(entity.description, 6);
      }

      if (entity.ownerId == null) {
         statement.d0(7);
      } else {
         statement.D(7, (long)entity.ownerId);
      }

      if (entity.defaultView == null) {
         statement.d0(8);
      } else {
         statement.J(entity.defaultView, 8);
      }

      // A null showDone is written as NULL. true and false are written as 1 and 0, which getItems
      // reads back the same way.
      Integer _tmp;
      if (entity.showDone == null) {
         _tmp = null;
      } else {
         _tmp = entity.showDone ? 1 : 0;
      }

      if (_tmp == null) {
         statement.d0(9);
      } else {
         statement.D(9, _tmp);
      }

      // syncTeam and syncColumns are primitives, so they are always bound and never NULL.
      statement.D(10, entity.syncTeam ? 1L : 0L);
      statement.D(11, entity.syncColumns ? 1L : 0L);
      if (entity.color == null) {
         statement.d0(12);
      } else {
         statement.J(entity.color, 12);
      }

   }
}

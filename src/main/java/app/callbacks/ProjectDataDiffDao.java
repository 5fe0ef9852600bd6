package app.callbacks;

import android.database.Cursor;

import model.ProjectDataDiff;

import java.util.ArrayList;

/**
 * Holds pending project diffs in ProjectDataDiffs. Writes made through dispatch keep at most one
 * diff per non-null projectId and action pair.
 */
public final class ProjectDataDiffDao implements ProjectDataDiffStore {
   public final i1.n db;
   public final ProjectDataDiffInsertAdapter insertAdapter;
   public final ProjectDataDiffDeleteBeforeQuery deleteBeforeStatement;
   public final ProjectDataDiffDeleteByProjectQuery deleteByProjectStatement;

   public ProjectDataDiffDao(i1.n db) {
      this.db = db;
      this.insertAdapter = new ProjectDataDiffInsertAdapter(db);
      this.deleteBeforeStatement = new ProjectDataDiffDeleteBeforeQuery(db);
      this.deleteByProjectStatement = new ProjectDataDiffDeleteByProjectQuery(db);
   }

   /**
    * Drops diffs stamped strictly before time. With time = 1000, a row at 999 is removed and a row
    * at 1000 stays.
    */
   @Override
   public final void onDelay(long time) {
      this.db.b();
      m1.f_2 _stmt = this.deleteBeforeStatement.a();
      _stmt.D(1, time);
      this.db.c();

      try {
         _stmt.o();
         this.db.n();
      } finally {
         // Both calls sit in finally, so they run even when the delete throws.
         this.db.k();
         this.deleteBeforeStatement.c(_stmt);
      }
   }

   /**
    * Returns every stored diff in no fixed order. An empty table gives an empty list, never null.
    */
   @Override
   public final ArrayList<ProjectDataDiff> getItems() {
      String _sql = "\n        SELECT * \n        FROM ProjectDataDiffs\n        ";
      i1.p_2 _statement = i1.p_2.e(_sql, 0);
      this.db.b();
      Cursor _cursor = o5.a_2.h0(this.db, _statement, false);

      ArrayList<ProjectDataDiff> data;
      try {
         int _cursorIndexOfUuid = o5.a_2.P(_cursor, "uuid");
         int _cursorIndexOfTimestamp = o5.a_2.P(_cursor, "timestamp");
         int _cursorIndexOfAction = o5.a_2.P(_cursor, "action");
         int _cursorIndexOfProjectId = o5.a_2.P(_cursor, "projectId");
         int _cursorIndexOfName = o5.a_2.P(_cursor, "name");
         int _cursorIndexOfDescription = o5.a_2.P(_cursor, "description");
         int _cursorIndexOfOwnerId = o5.a_2.P(_cursor, "ownerId");
         int _cursorIndexOfDefaultView = o5.a_2.P(_cursor, "defaultView");
         int _cursorIndexOfShowDone = o5.a_2.P(_cursor, "showDone");
         int _cursorIndexOfSyncTeam = o5.a_2.P(_cursor, "syncTeam");
         int _cursorIndexOfSyncColumns = o5.a_2.P(_cursor, "syncColumns");
         int _cursorIndexOfColor = o5.a_2.P(_cursor, "color");
         data = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
               _tmpUuid = null;
            } else {
               _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }

            // timestamp, syncTeam and syncColumns are read without a NULL check, unlike the other
            // columns.
            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
               _tmpAction = null;
            } else {
               _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }

            String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
               _tmpProjectId = null;
            } else {
               _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            Integer _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }

            String _tmpDefaultView;
            if (_cursor.isNull(_cursorIndexOfDefaultView)) {
               _tmpDefaultView = null;
            } else {
               _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            }

            // showDone has three states: NULL gives null, 0 gives false, and any other value (such
            // as 2) gives true.
            Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowDone)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getInt(_cursorIndexOfShowDone);
            }

            Boolean _tmpShowDone;
            if (_tmp == null) {
               _tmpShowDone = null;
            } else {
               _tmpShowDone = _tmp != 0;
            }

            boolean _tmpSyncTeam = _cursor.getInt(_cursorIndexOfSyncTeam) != 0;
            boolean _tmpSyncColumns = _cursor.getInt(_cursorIndexOfSyncColumns) != 0;
            String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
               _tmpColor = null;
            } else {
               _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }

            ProjectDataDiff _item = new ProjectDataDiff(_tmpUuid, _tmpTimestamp, _tmpAction, _tmpProjectId, _tmpName, _tmpDescription, _tmpOwnerId, _tmpDefaultView, _tmpShowDone, _tmpSyncTeam, _tmpSyncColumns, _tmpColor);
            data.add(_item);
         }
      } finally {
         // Closed in finally, so the cursor is released even if building an item throws.
         _cursor.close();
         _statement.f();
      }

      return data;
   }

   // Replaces any stored diff of the same project and action with the given one.
   @Override
   public final void dispatch(ProjectDataDiff item) {
      this.db.c();

      try {
         // The delete must come first; inserting first would let the delete remove the new diff as
         // well. A null projectId or action matches nothing in SQL, so that diff is added without
         // removing any.
         deleteByProjectAndAction(item.projectId, item.action);
         insertInternal(item);
         this.db.n();
      } finally {
         this.db.k();
      }
   }

   public final void insertInternal(final ProjectDataDiff item) {
      this.db.b();
      this.db.c();

      try {
         this.insertAdapter.h(item);
         this.db.n();
      } finally {
         this.db.k();
      }
   }

   /**
    * Parameter 1 is projectId and parameter 2 is action, matching the placeholder order of the
    * delete query.
    */
   public final void deleteByProjectAndAction(String id, String action) {
      this.db.b();
      m1.f_2 _stmt = this.deleteByProjectStatement.a();
      if (id == null) {
         _stmt.d0(1);
      } else {
         _stmt.J(id, 1);
      }

      if (action == null) {
         _stmt.d0(2);
      } else {
         _stmt.J(action, 2);
      }

      this.db.c();

      try {
         _stmt.o();
         this.db.n();
      } finally {
         this.db.k();
         this.deleteByProjectStatement.c(_stmt);
      }
   }
}

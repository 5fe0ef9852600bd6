/*
 * Reads and writes tasks, their files, checklist items, board columns and order rows through the
 * one RoomDatabase given to the constructor. Writes go through prebuilt insertion, update and
 * delete adapters or through shared prepared statements, and each write has its own transaction
 * bracket. Methods such as replaceTaskOrder call other write methods, and those brackets then nest
 * inside an outer one. The get* readers bind a pooled query, map the cursor by column name, then
 * close it and release the query. The observe* methods return a Flow or LiveData that Room re-runs
 * when a watched table changes, and the fill* methods fill caller-seeded maps in batches of at
 * most 999 keys.
 */
package app.database;

import android.database.Cursor;
import converter.FileExtTypeConverter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import app.model.CheckListItem;
import app.model.FileAttachment;
import app.model.ProjectEntity;
import app.model.ProjectStatus;
import app.model.TaskEntity;
import app.model.TaskPosition;
import app.model.User;
import ru.cylara.core.domain.model.FileExtType;

/**
 * Data access for projects and tasks, backed by the tables ProjectTasks, TasksOrder,
 * ProjectTaskFile, ProjectTaskCheckList, ProjectColumns, ProjectTeams, ProjectData, ProjectsOrder
 * and Users. Every write wraps its statement in try/finally, so __db.endTransaction() runs even when the
 * statement throws, while __db.setTransactionSuccessful() is reached only after the statement returns normally.
 */
public final class ProjectTaskDaoImpl implements AppDatabase {
   /**
    * One converter instance serves the three ProjectTaskFile adapters, which turn ext into a
    * string column on write, and every file reader, which turns that string back into a
    * FileExtType.
    */
   public final FileExtTypeConverter fileTypeConverter = new FileExtTypeConverter();
   /**
    * Every adapter, shared statement and query in this class runs against this database, and every
    * write opens and ends its transaction bracket on it.
    */
   public final androidx.room.RoomDatabase __db;
   /**
    * This field and the _1 field below are two instances of the same ProjectTaskInsertAdapter
    * class, built with the same database. insertTaskList uses this one, and insertTask and
    * insertTasks use the _1 instance.
    */
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfTaskEntity;
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfTaskEntity_1;
   /**
    * Writes TaskPosition rows. Only insertTempTaskOrder uses it, either directly or when
    * replaceTaskOrder calls it.
    */
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfTaskPosition;
   /**
    * Writes ProjectStatus rows and is used only by insertProjectColumns.
    */
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfProjectStatus;
   /**
    * INSERT OR REPLACE file adapter used by insertTaskFiles. A row that clashes with a stored row
    * on a unique key replaces it instead of raising an error.
    */
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfFileAttachment;
   /**
    * Checklist insertion adapter shared by insertChecklistList for lists and by
    * insertChecklistItem for single items.
    */
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfCheckListItem;
   /**
    * INSERT OR ABORT twin of __insertAdapterOfFileAttachment, with the same column list and bind
    * order. Only insertTaskFileAbort uses it.
    */
   public final androidx.room.EntityInsertionAdapter __insertAdapterOfFileAttachment_1;
   /**
    * Delete and update adapters: handle() runs the statement for one entity, and handleMultiple()
    * runs it once for each element of a list. Of these callers, only updateTasks uses the list
    * form.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter __deleteAdapterOfCheckListItem;
   public final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfTaskEntity;
   public final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfFileAttachment;
   public final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfCheckListItem;
   /**
    * Each shared statement is acquired, bound, run inside a transaction and released by the delete
    * or update method with the matching name, so one compiled statement can be reused across calls
    * instead of being built each time.
    */
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteProjectColumns;
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteTaskOrder;
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateTaskSortOrder;
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteTeamUser;
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteTask;
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteTaskChecklist;
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteTaskFiles;

   /**
    * Builds every adapter and shared statement against the same database, so all writes in this
    * class share __db's connection and transaction state.
    */
   public ProjectTaskDaoImpl(androidx.room.RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfTaskEntity = new ProjectTaskInsertAdapter(__db);
      this.__insertAdapterOfTaskEntity_1 = new ProjectTaskInsertAdapter(__db);
      this.__insertAdapterOfTaskPosition = new TasksOrderInsertAdapter(__db);
      this.__insertAdapterOfProjectStatus = new ProjectColumnInsertAdapter(__db);
      // The bind step reads fileTypeConverter through ProjectTaskDaoImpl.this. Field initializers
      // run before the constructor body, so the converter already exists before this adapter can
      // bind anything.
      this.__insertAdapterOfFileAttachment = new androidx.room.EntityInsertionAdapter(__db) {
         @Override
         public final String createQuery() {
            // Nine placeholders in column order, which bind fills as indexes 1 to 9 in the same
            // order. Adding a column means changing this list and every index after it, in all
            // three file adapters.
            return "INSERT OR REPLACE INTO `ProjectTaskFile` (`fileId`,`taskId`,`name`,`ext`,`url`,`fileSize`,`isLink`,`localUri`,`apiFullUrlThumb`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
            // The adapter receives entities as Object. A value that is not a FileAttachment fails
            // here with ClassCastException before anything is bound.
            FileAttachment _entity = (FileAttachment) obj;
            // Nullable strings get an explicit bindNull because bindString does not accept null.
            // The same pattern covers every String column below.
            if (_entity.fileId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _entity.fileId);
            }

            if (_entity.taskId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _entity.taskId);
            }

            if (_entity.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _entity.name);
            }

            // ext has no null branch, so whatever fromFileExtType returns goes straight to
            // bindString. The converter must therefore return a non-null string for every ext this
            // adapter is given.
            statement.bindString(4, ProjectTaskDaoImpl.this.fileTypeConverter.fromFileExtType(_entity.ext));

            if (_entity.url == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _entity.url);
            }

            // fileSize is widened to long because integer parameters are bound through bindLong.
            // An int always fits, so no value changes.
            statement.bindLong(6, (long)_entity.fileSize);
            // The boolean is stored as 1 or 0. The readers map any non-zero value back to true.
            long _tmp = (long)(_entity.isLink ? 1 : 0);
            statement.bindLong(7, _tmp);
            if (_entity.localUri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _entity.localUri);
            }

            if (_entity.apiFullUrlThumb == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _entity.apiFullUrlThumb);
            }

         }
      };
      this.__insertAdapterOfCheckListItem = new ProjectTaskCheckListInsertAdapter(__db);
      // Identical bind order to __insertAdapterOfFileAttachment; only the conflict clause in the
      // query differs. A change to one file adapter's bind must be mirrored in the other two.
      this.__insertAdapterOfFileAttachment_1 = new androidx.room.EntityInsertionAdapter(__db) {
         @Override
         public final String createQuery() {
            // On a constraint clash, OR ABORT undoes only this statement and raises the error. The
            // exception then leaves the caller's bracket without setTransactionSuccessful, so the
            // whole transaction is not committed.
            return "INSERT OR ABORT INTO `ProjectTaskFile` (`fileId`,`taskId`,`name`,`ext`,`url`,`fileSize`,`isLink`,`localUri`,`apiFullUrlThumb`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
            FileAttachment _entity = (FileAttachment) obj;
            if (_entity.fileId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _entity.fileId);
            }

            if (_entity.taskId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _entity.taskId);
            }

            if (_entity.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _entity.name);
            }

            statement.bindString(4, ProjectTaskDaoImpl.this.fileTypeConverter.fromFileExtType(_entity.ext));

            if (_entity.url == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _entity.url);
            }

            statement.bindLong(6, (long)_entity.fileSize);
            long _tmp = (long)(_entity.isLink ? 1 : 0);
            statement.bindLong(7, _tmp);
            if (_entity.localUri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _entity.localUri);
            }

            if (_entity.apiFullUrlThumb == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _entity.apiFullUrlThumb);
            }

         }
      };
      this.__deleteAdapterOfCheckListItem = new ProjectTaskCheckListDeleteAdapter(__db);
      this.__updateAdapterOfTaskEntity = new ProjectTaskUpdateAdapter(__db);
      // Updates one file row. The nine SET values are bound first, then the key for WHERE is bound
      // as the tenth parameter.
      this.__updateAdapterOfFileAttachment = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public final String createQuery() {
            // The SET fileId and the WHERE fileId come from the same field, so this statement
            // cannot rename a file. An entity whose fileId matches no stored row updates nothing
            // and raises no error.
            return "UPDATE OR ABORT `ProjectTaskFile` SET `fileId` = ?,`taskId` = ?,`name` = ?,`ext` = ?,`url` = ?,`fileSize` = ?,`isLink` = ?,`localUri` = ?,`apiFullUrlThumb` = ? WHERE `fileId` = ?";
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
            FileAttachment _entity = (FileAttachment) obj;
            if (_entity.fileId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _entity.fileId);
            }

            if (_entity.taskId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _entity.taskId);
            }

            if (_entity.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _entity.name);
            }

            statement.bindString(4, ProjectTaskDaoImpl.this.fileTypeConverter.fromFileExtType(_entity.ext));

            if (_entity.url == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _entity.url);
            }

            statement.bindLong(6, (long)_entity.fileSize);
            long _tmp = (long)(_entity.isLink ? 1 : 0);
            statement.bindLong(7, _tmp);
            if (_entity.localUri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _entity.localUri);
            }

            if (_entity.apiFullUrlThumb == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _entity.apiFullUrlThumb);
            }

            // Tenth parameter: the WHERE key, bound from the same field as parameter 1. For
            // example, fileId "f1" rewrites the row whose fileId is already "f1".
            if (_entity.fileId == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, _entity.fileId);
            }

         }
      };
      this.__updateAdapterOfCheckListItem = new ProjectTaskCheckListUpdateAdapter(__db);
      this.__preparedStmtOfDeleteProjectColumns = new ProjectColumnsDeleteQuery(__db);
      this.__preparedStmtOfDeleteTaskOrder = new TasksOrderDeleteQuery(__db);
      this.__preparedStmtOfUpdateTaskSortOrder = new ProjectTasksOwnerUpdateQuery(__db);
      this.__preparedStmtOfDeleteTeamUser = new ProjectTasksTeamResetQuery(__db);
      this.__preparedStmtOfDeleteTask = new ProjectTaskSoftDeleteQuery(__db);
      this.__preparedStmtOfDeleteTaskChecklist = new ProjectTaskCheckListDeleteQuery(__db);
      this.__preparedStmtOfDeleteTaskFiles = new ProjectTaskFileDeleteQuery(__db);
   }

   /**
    * Writes one task in its own transaction through __insertAdapterOfTaskEntity_1. What happens on
    * a clash with a stored row is set by that adapter's query.
    */
   @Override
   public void insertTask(final TaskEntity task) {
      // Room's check that this blocking call is not made from a coroutine context inherited from a
      // suspending transaction. Room throws instead of letting the write run outside that
      // transaction. The other blocking writes run it first as well, except saveTasks and
      // replaceTaskOrder.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfTaskEntity_1.insert(task);
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs on success and on failure. If h throws, __db.setTransactionSuccessful() is skipped.
         this.__db.endTransaction();
      }

   }

   /**
    * List form of insertTask. All rows are written inside one try block, so a failure on any
    * element skips __db.setTransactionSuccessful() for the whole list.
    */
   @Override
   public void insertTasks(final ArrayList tasks) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // insert(list) runs the adapter's statement once per element, in list order. An empty
         // list runs nothing, and the empty transaction is still committed.
         this.__insertAdapterOfTaskEntity_1.insert(tasks);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Same effect as insertTasks, but it goes through the separately built
    * __insertAdapterOfTaskEntity.
    */
   @Override
   public void insertTaskList(final ArrayList tasks) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfTaskEntity.insert(tasks);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Writes TaskPosition rows in one transaction. The method itself deletes nothing first.
    * replaceTaskOrder calls deleteTaskOrder before this so that the two steps share its outer
    * transaction.
    */
   public void insertTempTaskOrder(final ArrayList tasks) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfTaskPosition.insert(tasks);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Writes attachments for any number of tasks in one transaction. Through INSERT OR REPLACE,
    * sending the same file twice leaves one row per key instead of failing.
    */
   @Override
   public void insertTaskFiles(final ArrayList taskFiles) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfFileAttachment.insert(taskFiles);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Writes all checklist items in one transaction. It uses the same adapter that
    * insertChecklistItem uses for a single item.
    */
   @Override
   public void insertChecklistList(final ArrayList checklistItems) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfCheckListItem.insert(checklistItems);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Writes ProjectStatus rows in one transaction. The method deletes nothing before inserting.
    */
   @Override
   public void insertProjectColumns(final ArrayList columns) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfProjectStatus.insert(columns);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Single-item form of insertChecklistList, with its own transaction.
    */
   @Override
   public void insertChecklistItem(final CheckListItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfCheckListItem.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Unlike insertTaskFiles, a file whose key already exists makes this call throw. The finally
    * block still runs __db.endTransaction().
    */
   @Override
   public void insertTaskFileAbort(final FileAttachment file) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The ABORT adapter reports a clash by throwing out of insert(); it does not skip the row
         // silently.
         this.__insertAdapterOfFileAttachment_1.insert(file);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Removes the stored row that matches the key columns the delete adapter binds from item. An
    * item matching no row changes nothing and does not throw.
    */
   @Override
   public void deleteChecklistItem(final CheckListItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deleteAdapterOfCheckListItem.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Returns how many ProjectTeams rows pair this project with this user, so any result above zero
    * means at least one such row. count(userId) does not count rows whose userId is NULL.
    */
   @Override
   public int countProjectTeamUsers(final String projectId, final int userId) {
      // The two placeholders are projectId then userId, bound in that order below. The pooled
      // query is released in finally so it can go back to Room's pool.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n            SELECT count(userId) FROM ProjectTeams \n            WHERE projectId=?\n            AND userId=? \n            ", 2);
      int _argIndex = 1;
      // A null projectId binds SQL NULL, and projectId=NULL is never true, so the count comes back
      // 0.
      if (projectId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectId);
      }

      ++_argIndex;
      _statement.bindLong(_argIndex, (long)userId);
      this.__db.assertNotSuspendingTransaction();
      // maybeCopy is false, so the cursor reads directly from the database and must be closed,
      // which the finally block does even when reading fails.
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      int _result;
      try {
         // A count query yields exactly one row. The else branch only keeps _result assigned if
         // the cursor is empty.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Rewrites the stored task matched by the update adapter's key. A task with no stored row
    * changes nothing and raises no error.
    */
   @Override
   public void updateTask(final TaskEntity task) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfTaskEntity.handle(task);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * List form of updateTask inside one try block. A failure part way skips __db.setTransactionSuccessful() for the whole
    * list.
    */
   @Override
   public void updateTasks(final ArrayList tasks) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handleMultiple runs the update once per element, in list order. An empty list updates
         // nothing.
         this.__updateAdapterOfTaskEntity.handleMultiple(tasks);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Rewrites every column of the row whose fileId equals file.fileId, including ext through
    * fileTypeConverter. A file with no stored row is not created here.
    */
   @Override
   public void updateTaskFile(final FileAttachment file) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfFileAttachment.handle(file);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Rewrites the stored checklist item matched by the update adapter's key. No row is inserted
    * when none matches.
    */
   @Override
   public void updateChecklistItem(final CheckListItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfCheckListItem.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Unlike the single-statement writes, __db.assertNotSuspendingTransaction() is not called before __db.beginTransaction() here. The default
    * implementation makes several DAO calls, each with its own inner bracket, all inside this
    * outer one.
    */
   @Override
   public void saveTasks(final ArrayList tasks, final ArrayList taskOrders, final ArrayList taskFiles, final ArrayList checklistItems, final ArrayList projectColumns) {
      this.__db.beginTransaction();

      try {
         // Delegates to the interface's default implementation inside one transaction
         AppDatabase.DefaultImpls.saveTasks(this, tasks, taskOrders, taskFiles, checklistItems, projectColumns);
         // Reached only if the default implementation returns normally. Any exception skips this
         // line, and because the inner brackets nest in this one, none of their writes are
         // committed.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Clears stored order rows for the projectId of the first element, then inserts the whole list,
    * both inside one outer transaction. If the insert fails, the delete is undone as well.
    */
   @Override
   public void replaceTaskOrder(final ArrayList taskOrder) {
      this.__db.beginTransaction();

      try {
         // With an empty list the delete is skipped, because first() would throw
         // NoSuchElementException, and the insert below then writes nothing. Existing rows are
         // left as they were.
         if (!taskOrder.isEmpty()) {
            // Only the first element's projectId is passed to deleteTaskOrder. For example, with
            // elements for projects "p1" then "p2", deleteTaskOrder runs for "p1" only, and this
            // call deletes nothing for "p2".
            this.deleteTaskOrder(((TaskPosition) kotlin.collections.CollectionsKt.first(taskOrder)).projectId);
         }

         // deleteTaskOrder and insertTempTaskOrder each open a bracket on the same thread, nested
         // inside this one. Their writes take effect only when this outer bracket ends
         // successfully.
         this.insertTempTaskOrder(taskOrder);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Runs the shared delete statement with the argument as its only parameter. A null argument
    * binds SQL NULL.
    */
   @Override
   public void deleteProjectColumns(final String taskId) {
      this.__db.assertNotSuspendingTransaction();
      // acquire() hands out the shared compiled statement. Every path must give it back through
      // release(), which the finally block does even when the statement throws.
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProjectColumns.acquire();
      if (taskId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, taskId);
      }

      // Binding happens before the transaction begins; only the execution sits inside the bracket.
      this.__db.beginTransaction();

      try {
         // executeUpdateDelete returns the number of affected rows, which this method discards.
         // Affecting zero rows is not an error.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Handed back only after __db.endTransaction(), so the statement stays held for the whole bracket.
         this.__preparedStmtOfDeleteProjectColumns.release(_stmt);
      }

   }

   /**
    * Runs the shared statement with projectId as its only parameter, in its own bracket. When
    * called from replaceTaskOrder, that bracket nests inside the outer one.
    */
   public void deleteTaskOrder(final String projectId) {
      this.__db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTaskOrder.acquire();
      if (projectId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, projectId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteTaskOrder.release(_stmt);
      }

   }

   /**
    * Parameters are bound in statement order, not signature order: sortOrder to 1, taskId to 2 and
    * projectId to 3. For example, ("t1", 7, 3) binds 3, "t1", 7.
    */
   @Override
   public void updateTaskSortOrder(final String taskId, final int projectId, final int sortOrder) {
      this.__db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateTaskSortOrder.acquire();
      long _tmp = (long)sortOrder;
      _stmt.bindLong(1, _tmp);
      int _argIndex = 2;
      if (taskId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, taskId);
      }

      ++_argIndex;
      _stmt.bindLong(_argIndex, (long)projectId);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateTaskSortOrder.release(_stmt);
      }

   }

   /**
    * projectId goes to index 1 and userId to index 2. A null projectId binds NULL, as in the other
    * shared statements.
    */
   @Override
   public void deleteTeamUser(final String projectId, final int userId) {
      this.__db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTeamUser.acquire();
      if (projectId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, projectId);
      }

      int _argIndex = 2;
      _stmt.bindLong(_argIndex, (long)userId);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteTeamUser.release(_stmt);
      }

   }

   /**
    * Binds taskId as the only parameter of __preparedStmtOfDeleteTask and runs it once in its own
    * bracket.
    */
   @Override
   public void deleteTask(final String taskId) {
      this.__db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTask.acquire();
      if (taskId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, taskId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteTask.release(_stmt);
      }

   }

   /**
    * Binds taskId as the only parameter of __preparedStmtOfDeleteTaskChecklist and runs it in its
    * own bracket. The affected-row count is not returned to the caller.
    */
   @Override
   public void deleteTaskChecklist(final String taskId) {
      this.__db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTaskChecklist.acquire();
      if (taskId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, taskId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteTaskChecklist.release(_stmt);
      }

   }

   /**
    * Binds fileId as the only parameter of __preparedStmtOfDeleteTaskFiles and runs it once.
    */
   @Override
   public void deleteTaskFiles(final String fileId) {
      this.__db.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTaskFiles.acquire();
      if (fileId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, fileId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteTaskFiles.release(_stmt);
      }

   }

   /**
    * Returns ownerId of the ProjectData row with this projectId, or 0 when there is no such row. A
    * return of 0 therefore cannot be told apart from a stored owner id of 0.
    */
   @Override
   public int getProjectOwnerId(final String selectedProject) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT ownerId FROM ProjectData WHERE projectId=?", 1);
      int _argIndex = 1;
      if (selectedProject == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, selectedProject);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      int _result;
      try {
         // Only the first row is read. If several rows shared a projectId, the one returned would
         // depend on SQLite's scan order.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Returns the task ids stored in TasksOrder for one project, in ascending sortOrder; rows with
    * equal sortOrder come back in no fixed order. A task with no row in TasksOrder is not listed.
    */
   @Override
   public ArrayList getTaskIdsByProject(final String projectId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT taskId FROM TasksOrder WHERE projectId = ? ORDER BY sortOrder", 1);
      int _argIndex = 1;
      if (projectId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         // Presized with getCount(), which makes the cursor count all rows before the loop starts.
         ArrayList<String> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _item;
            // NULL ids are kept as null entries, so the list size always equals the number of rows
            // read.
            if (_cursor.isNull(0)) {
               _item = null;
            } else {
               _item = _cursor.getString(0);
            }

            _result.add(_item);
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Loads one ProjectTasks row by id, or returns null when none matches. Columns are found by
    * name, so the order of columns in the table does not affect the mapping.
    */
   @Override
   public TaskEntity getTaskById(final String taskFactor) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTasks WHERE taskId=?", 1);
      int _argIndex = 1;
      if (taskFactor == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, taskFactor);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      Object _result;
      try {
         // getColumnIndexOrThrow throws IllegalArgumentException if SELECT * lacks one of these
         // columns, so a schema mismatch fails on the first read instead of filling wrong fields.
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         boolean _tmpIsDeleted;
         // Only the first matching row is mapped; any further matches are ignored.
         if (_cursor.moveToFirst()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            // teamId becomes a boxed Integer, so a task with no team keeps null instead of 0.
            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            // ownerId has no null check: it is read with getInt and passed to the entity as a
            // primitive int.
            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            // isDeleted is stored as an integer, and any non-zero value maps to true.
            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            // The constructor arguments follow the order of the lookups above. Reordering one side
            // without the other would put values into the wrong fields, silently wherever the
            // types agree.
            _result = new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted);
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      // Cast back from Object; _result holds either a TaskEntity or null.
      return (TaskEntity)_result;
   }

   /**
    * Same query as getTaskById, wrapped in a Flow. Room re-runs the callable whenever its
    * invalidation tracker reports a write to any of the six listed tables.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeTaskById(final String taskId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTasks WHERE taskId=?", 1);
      int _argIndex = 1;
      if (taskId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, taskId);
      }

      // The bound statement is handed to TaskByIdCallable; this method keeps no reference to it
      // and does not release it.
      TaskByIdCallable taskQuery = new TaskByIdCallable(this, _statement);
      // The second argument false means the query is not wrapped in a transaction. Writes to
      // Users, ProjectTaskFile, ProjectTaskCheckList, TasksOrder or ProjectData re-run it even
      // when the task row itself is unchanged.
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks"}, taskQuery);
   }

   /**
    * Emits one team's non-deleted tasks, ordered first by project position and then by task
    * position. It re-emits when any of the seven watched tables changes.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeTeamTasks(final int userTeamId) {
      // JOIN ProjectsOrder drops tasks whose project has no ProjectsOrder row. LEFT JOIN
      // TasksOrder keeps tasks without an order row; their NULL sortOrder sorts ahead of every
      // number, because SQLite puts NULLs first when sorting ascending. GROUP BY taskId collapses
      // a task that matches several TasksOrder rows into one row.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT ProjectTasks.* FROM ProjectTasks \n        JOIN ProjectsOrder ON ProjectTasks.projectId = ProjectsOrder.projectId \n        LEFT JOIN TasksOrder ON TasksOrder.taskId = ProjectTasks.taskId \n        WHERE teamId=? \n        AND isDeleted = 0\n        GROUP BY ProjectTasks.taskId\n        ORDER BY ProjectsOrder.sortOrder, TasksOrder.sortOrder\n        ", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long)userTeamId);
      TaskRelationsQuery taskRelationsQuery = new TaskRelationsQuery(this, _statement);
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks", "ProjectsOrder"}, taskRelationsQuery);
   }

   /**
    * Emits open tasks for one user. A task qualifies when it has no factDate, is not deleted,
    * belongs to an active project, and is planned for today or later in local time, or not planned
    * at all. It must also be on the given team or be a task with no team owned by the given user.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeActiveUserTasks(final int userId) {
      // planDate is divided by 1000 before 'unixepoch', so it is treated as milliseconds; 90000
      // becomes 90 seconds. Both sides are zero-padded YYYY-MM-DD strings in local time, so string
      // comparison orders the days correctly and a task due later today still counts as today. The
      // inner JOINs leave out tasks lacking a ProjectsOrder, ProjectData or TasksOrder row.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(" \n        SELECT ProjectTasks.* FROM ProjectTasks\n        JOIN ProjectsOrder ON ProjectTasks.projectId = ProjectsOrder.projectId\n        JOIN ProjectData ON ProjectTasks.projectId = ProjectData.projectId\n        JOIN TasksOrder ON ProjectTasks.taskId = TasksOrder.taskId\n        WHERE factDate IS NULL\n        AND ( \n            strftime('%Y-%m-%d', planDate / 1000, 'unixepoch', 'localtime') >= strftime('%Y-%m-%d', 'now', 'localtime') \n                OR planDate IS NULL\n            )\n        AND (teamId=? OR (teamId IS NULL AND ProjectTasks.ownerId=?))\n        AND isDeleted = 0\n        AND ProjectData.projectState = 'active'\n        GROUP BY ProjectTasks.taskId\n        ORDER BY ProjectsOrder.sortOrder, TasksOrder.sortOrder\n    ", 2);
      int _argIndex = 1;
      // Both placeholders receive the same userId. The first is compared with teamId, and the
      // second with ProjectTasks.ownerId for tasks whose teamId is NULL.
      _statement.bindLong(_argIndex, (long)userId);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)userId);
      ActiveUserTasksCallable taskSummaryQuery = new ActiveUserTasksCallable(this, _statement);
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks", "ProjectsOrder"}, taskSummaryQuery);
   }

   /**
    * Emits one team's unfinished, non-deleted tasks in active projects whose planned day has
    * already passed in local time.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeOverdueTeamTasks(final int teamId) {
      // The test is strictly less than today, so a task due today is not yet overdue. A NULL
      // planDate makes strftime return NULL, the comparison is then not true, and the task is left
      // out.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(" SELECT ProjectTasks.* FROM ProjectTasks             \n        INNER JOIN ProjectsOrder ON ProjectTasks.projectId = ProjectsOrder.projectId \n        INNER JOIN ProjectData ON ProjectTasks.projectId = ProjectData.projectId\n        INNER JOIN TasksOrder ON ProjectTasks.taskId = TasksOrder.taskId\n        WHERE  strftime('%Y-%m-%d', planDate / 1000, 'unixepoch', 'localtime')  <  strftime('%Y-%m-%d', 'now', 'localtime') \n        AND ProjectTasks.factDate IS NULL \n        AND ProjectTasks.teamId=?\n        AND ProjectTasks.isDeleted = 0\n        AND ProjectData.projectState = 'active'\n        GROUP BY ProjectTasks.taskId\n        ORDER BY ProjectsOrder.sortOrder, TasksOrder.sortOrder\n    ", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long)teamId);
      TaskListQuery taskQuery = new TaskListQuery(this, _statement);
      // Watches only the four tables the SQL reads, so writes to users, files or checklists do not
      // re-run this query.
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"ProjectTasks", "ProjectsOrder", "ProjectData", "TasksOrder"}, taskQuery);
   }

   /**
    * Runs the same SQL as observeOverdueTeamTasks through a different callable, with the argument
    * bound to the ProjectTasks.teamId placeholder.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeOverdueTasks(final int userId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(" SELECT ProjectTasks.* FROM ProjectTasks             \n        JOIN ProjectsOrder ON ProjectTasks.projectId = ProjectsOrder.projectId \n        JOIN ProjectData ON ProjectTasks.projectId = ProjectData.projectId\n        JOIN TasksOrder ON ProjectTasks.taskId = TasksOrder.taskId\n        WHERE  strftime('%Y-%m-%d', planDate / 1000, 'unixepoch', 'localtime')  <  strftime('%Y-%m-%d', 'now', 'localtime') \n        AND ProjectTasks.factDate IS NULL \n        AND ProjectTasks.teamId=?\n        AND ProjectTasks.isDeleted = 0\n        AND ProjectData.projectState = 'active'\n        GROUP BY ProjectTasks.taskId\n        ORDER BY ProjectsOrder.sortOrder, TasksOrder.sortOrder\n    ", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long)userId);
      OverdueTasksCallable taskListQuery2 = new OverdueTasksCallable(this, _statement);
      // Watches seven tables, so unlike observeOverdueTeamTasks it also re-runs on writes to
      // Users, ProjectTaskFile and ProjectTaskCheckList.
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks", "ProjectsOrder"}, taskListQuery2);
   }

   /**
    * Same SQL and watched tables as observeTeamTasks; only the callable that receives the rows
    * differs.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeTeamTasksOrdered(final int projectTeamId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT ProjectTasks.* FROM ProjectTasks \n        JOIN ProjectsOrder ON ProjectTasks.projectId = ProjectsOrder.projectId \n        LEFT JOIN TasksOrder ON TasksOrder.taskId = ProjectTasks.taskId \n        WHERE teamId=? \n        AND isDeleted = 0\n        GROUP BY ProjectTasks.taskId\n        ORDER BY ProjectsOrder.sortOrder, TasksOrder.sortOrder\n        ", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long)projectTeamId);
      TaskRelationsReader taskRelationsReader = new TaskRelationsReader(this, _statement);
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks", "ProjectsOrder"}, taskRelationsReader);
   }

   /**
    * Emits every ProjectColumns row for all projects and re-emits on any write to that table.
    * There is no ORDER BY, so rows come in no fixed order.
    */
   @Override
   public kotlinx.coroutines.flow.Flow observeProjectColumns() {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectColumns", 0);
      ProjectColumnsCallable projectColumnsQuery = new ProjectColumnsCallable(this, _statement);
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"ProjectColumns"}, projectColumnsQuery);
   }

   /**
    * Emits one project's non-deleted tasks whose name contains the given text, ordered by each
    * task's position in that project.
    */
   @Override
   public kotlinx.coroutines.flow.Flow searchTasks(final String selectedProject, final String text) {
      // selectedProject fills two placeholders. In the join it lets only this project's order rows
      // attach and drive the sort; in WHERE it picks the project's tasks. Surrounding the text
      // with % makes a substring match, and SQLite's LIKE ignores case only for ASCII letters. A %
      // or _ inside the text acts as a wildcard, an empty text matches every non-NULL name, and a
      // null text makes the pattern NULL so nothing matches.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n            SELECT ProjectTasks.* FROM ProjectTasks\n            LEFT JOIN TasksOrder ON TasksOrder.taskId = ProjectTasks.taskId \n            AND TasksOrder.projectId = ?\n            WHERE ProjectTasks.projectId=? AND ProjectTasks.name LIKE '%' || ? || '%'\n            AND isDeleted = 0 \n            GROUP BY ProjectTasks.taskId\n            ORDER BY TasksOrder.sortOrder ASC\n            ", 3);
      int _argIndex = 1;
      if (selectedProject == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, selectedProject);
      }

      ++_argIndex;
      if (selectedProject == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, selectedProject);
      }

      ++_argIndex;
      if (text == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, text);
      }

      TasksDatabaseImpl taskListQuery3 = new TasksDatabaseImpl(this, _statement);
      // ProjectsOrder is not in the watched list because this SQL does not read it.
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks"}, taskListQuery3);
   }

   /**
    * Returns a project's non-deleted tasks that have a TasksOrder row, sorted by sortOrder. The
    * inner JOIN drops tasks with no order row. Because the join does not filter TasksOrder by
    * project, a task with order rows in several projects becomes one row, and its sortOrder comes
    * from whichever of those rows SQLite picks.
    */
   @Override
   public ArrayList getOrderedProjectTasks(final String projectId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT ProjectTasks.* FROM ProjectTasks\n        JOIN TasksOrder ON ProjectTasks.taskId = TasksOrder.taskId \n        WHERE ProjectTasks.projectId = ? \n        AND isDeleted = 0 \n        GROUP BY ProjectTasks.taskId\n        ORDER BY TasksOrder.sortOrder\n    ", 1);
      int _argIndex = 1;
      if (projectId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            boolean _tmpIsDeleted;
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            // Each row becomes a new TaskEntity, added in cursor order, so the list keeps the SQL
            // sort.
            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns every task row of one project in no fixed order, including deleted ones, since the
    * query has no isDeleted filter.
    */
   @Override
   public ArrayList getProjectTasks(final String projectId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTasks WHERE projectId=?", 1);
      int _argIndex = 1;
      if (projectId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            boolean _tmpIsDeleted;
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns a team's non-deleted tasks from ProjectTasks alone, in no fixed order. Unlike
    * observeTeamTasks, it does not require a ProjectsOrder row.
    */
   @Override
   public ArrayList getTeamTasks(final int userTeamId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTasks WHERE teamId=? AND isDeleted = 0", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long)userTeamId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            boolean _tmpIsDeleted;
            // The WHERE clause keeps only rows whose isDeleted equals 0, so entities built here
            // carry false.
            if (_cursor.getInt(_cursorIndexOfIsDeleted) != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns every task of one project assigned to one team, deleted ones included, in no fixed
    * order. GROUP BY taskId collapses repeated ids into one row.
    */
   @Override
   public ArrayList getTeamProjectTasks(final String projectId, final int userProjectTeamTeamId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * \n        FROM ProjectTasks \n        WHERE projectId=? \n        AND teamId=?\n        GROUP BY ProjectTasks.taskId\n        ", 2);
      int _argIndex = 1;
      if (projectId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectId);
      }

      ++_argIndex;
      _statement.bindLong(_argIndex, (long)userProjectTeamTeamId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            boolean _tmpIsDeleted;
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Same shape as getTeamProjectTasks, but it matches ownerId instead of teamId, so a task owned
    * by the user is returned whether or not it has a team.
    */
   @Override
   public ArrayList getOwnedTasks(final String projectFactor, final int userProjectOwnerId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n            SELECT * \n            FROM ProjectTasks \n            WHERE projectId=? \n            AND ownerId=?\n            GROUP BY ProjectTasks.taskId\n        ", 2);
      int _argIndex = 1;
      if (projectFactor == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectFactor);
      }

      ++_argIndex;
      _statement.bindLong(_argIndex, (long)userProjectOwnerId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            boolean _tmpIsDeleted;
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns tasks whose isDeleted equals exactly 1. A row holding another non-zero value is not
    * selected here, although the mapping below would read it as deleted.
    */
   @Override
   public ArrayList getDeletedTasks() {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTasks WHERE isDeleted == 1", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            boolean _tmpIsDeleted;
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns every task with isDeleted equal to 0, across all projects and teams, in no fixed
    * order. Together with getDeletedTasks it covers rows holding 0 or 1.
    */
   @Override
   public ArrayList getActiveTasks() {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTasks WHERE isDeleted == 0", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
         int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
         int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
         int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
         int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
         int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
         int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
         int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
         int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
         ArrayList<TaskEntity> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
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

            Long _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
               _tmpCreationDate = null;
            } else {
               _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
            }

            Integer _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
               _tmpTeamId = null;
            } else {
               _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
            }

            int _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            Long _tmpPlanDate;
            if (_cursor.isNull(_cursorIndexOfPlanDate)) {
               _tmpPlanDate = null;
            } else {
               _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
            }

            Long _tmpFactDate;
            if (_cursor.isNull(_cursorIndexOfFactDate)) {
               _tmpFactDate = null;
            } else {
               _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
            }

            Long _tmpRemindDate;
            if (_cursor.isNull(_cursorIndexOfRemindDate)) {
               _tmpRemindDate = null;
            } else {
               _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
            }

            Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
               _tmpRepeatType = null;
            } else {
               _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }

            String _tmpRepeatRule;
            if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
               _tmpRepeatRule = null;
            } else {
               _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
            }

            String _tmpFactArrayDate;
            if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
               _tmpFactArrayDate = null;
            } else {
               _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            boolean _tmpIsDeleted;
            if (_tmp != 0) {
               _tmpIsDeleted = true;
            } else {
               _tmpIsDeleted = false;
            }

            _result.add(new TaskEntity(_tmpTaskId, _tmpProjectId, _tmpName, _tmpCreationDate, _tmpDescription, _tmpProjectStatusId, _tmpTeamId, _tmpOwnerId, _tmpPlanDate, _tmpFactDate, _tmpRemindDate, _tmpRepeatType, _tmpRepeatRule, _tmpFactArrayDate, _tmpIsDeleted));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Loads one attachment by fileId, or returns null when none matches. ext goes back through
    * fileTypeConverter, the reverse of what the file adapters do on write.
    */
   @Override
   public FileAttachment getTaskFileById(final String fileId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTaskFile WHERE fileId=?", 1);
      int _argIndex = 1;
      if (fileId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, fileId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      FileAttachment _result;
      try {
         int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfExt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
         int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfFileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
         int _cursorIndexOfIsLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLink");
         int _cursorIndexOfLocalUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
         int _cursorIndexOfApiFullUrlThumb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apiFullUrlThumb");
         if (_cursor.moveToFirst()) {
            String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
               _tmpFileId = null;
            } else {
               _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }

            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            // ext is read as a nullable string and passed to toFileExtType even when NULL, so the
            // converter decides what a missing extension becomes.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfExt)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfExt);
            }

            FileExtType _tmpExt_1 = this.fileTypeConverter.toFileExtType(_tmp);
            String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }

            // fileSize is read back with getInt, matching the int field the adapters widen to long
            // on write.
            int _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            int _tmp_1 = _cursor.getInt(_cursorIndexOfIsLink);
            boolean _tmpIsLink;
            if (_tmp_1 != 0) {
               _tmpIsLink = true;
            } else {
               _tmpIsLink = false;
            }

            String _tmpLocalUri;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
               _tmpLocalUri = null;
            } else {
               _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
            }

            String _tmpApiFullUrlThumb;
            if (_cursor.isNull(_cursorIndexOfApiFullUrlThumb)) {
               _tmpApiFullUrlThumb = null;
            } else {
               _tmpApiFullUrlThumb = _cursor.getString(_cursorIndexOfApiFullUrlThumb);
            }

            // Constructor order matches the SELECT * lookups from fileId to apiFullUrlThumb, with
            // the converted ext in fourth place.
            _result = new FileAttachment(_tmpFileId, _tmpTaskId, _tmpName, _tmpExt_1, _tmpUrl, _tmpFileSize, _tmpIsLink, _tmpLocalUri, _tmpApiFullUrlThumb);
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Returns all attachments of one task in no fixed order, each mapped as in getTaskFileById. A
    * null or unknown task id yields an empty list, never null.
    */
   @Override
   public ArrayList getTaskFiles(final String taskFactor) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTaskFile WHERE taskId=?", 1);
      int _argIndex = 1;
      if (taskFactor == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, taskFactor);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfExt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
         int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfFileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
         int _cursorIndexOfIsLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLink");
         int _cursorIndexOfLocalUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
         int _cursorIndexOfApiFullUrlThumb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apiFullUrlThumb");
         ArrayList<FileAttachment> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
               _tmpFileId = null;
            } else {
               _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }

            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfExt)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfExt);
            }

            FileExtType _tmpExt_1 = this.fileTypeConverter.toFileExtType(_tmp);
            String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }

            int _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            int _tmp_1 = _cursor.getInt(_cursorIndexOfIsLink);
            boolean _tmpIsLink;
            if (_tmp_1 != 0) {
               _tmpIsLink = true;
            } else {
               _tmpIsLink = false;
            }

            String _tmpLocalUri;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
               _tmpLocalUri = null;
            } else {
               _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
            }

            String _tmpApiFullUrlThumb;
            if (_cursor.isNull(_cursorIndexOfApiFullUrlThumb)) {
               _tmpApiFullUrlThumb = null;
            } else {
               _tmpApiFullUrlThumb = _cursor.getString(_cursorIndexOfApiFullUrlThumb);
            }

            _result.add(new FileAttachment(_tmpFileId, _tmpTaskId, _tmpName, _tmpExt_1, _tmpUrl, _tmpFileSize, _tmpIsLink, _tmpLocalUri, _tmpApiFullUrlThumb));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns one task's checklist items in no fixed order. isDone uses the same non-zero-is-true
    * rule as the other flags.
    */
   @Override
   public ArrayList getChecklistItems(final String taskFactor) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n            SELECT * FROM ProjectTaskCheckList\n            WHERE taskId=?\n        ", 1);
      int _argIndex = 1;
      if (taskFactor == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, taskFactor);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfChecklistItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItemId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfIsDone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
         ArrayList<CheckListItem> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }

            String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
               _tmpProjectId = null;
            } else {
               _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }

            String _tmpChecklistItemId;
            if (_cursor.isNull(_cursorIndexOfChecklistItemId)) {
               _tmpChecklistItemId = null;
            } else {
               _tmpChecklistItemId = _cursor.getString(_cursorIndexOfChecklistItemId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            boolean _tmpIsDone;
            if (_tmp != 0) {
               _tmpIsDone = true;
            } else {
               _tmpIsDone = false;
            }

            // CheckListItem takes taskId, projectId, checklistItemId, name and isDone, in the
            // order they are read above.
            _result.add(new CheckListItem(_tmpTaskId, _tmpProjectId, _tmpChecklistItemId, _tmpName, _tmpIsDone));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Loads every checklist item of every task in one query with no filter. fillChecklistsByTaskIds
    * reads the same columns but only for chosen task ids.
    */
   @Override
   public ArrayList getAllChecklistItems() {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectTaskCheckList", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfChecklistItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItemId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfIsDone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
         ArrayList<CheckListItem> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
               _tmpTaskId = null;
            } else {
               _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }

            String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
               _tmpProjectId = null;
            } else {
               _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }

            String _tmpChecklistItemId;
            if (_cursor.isNull(_cursorIndexOfChecklistItemId)) {
               _tmpChecklistItemId = null;
            } else {
               _tmpChecklistItemId = _cursor.getString(_cursorIndexOfChecklistItemId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            int _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            boolean _tmpIsDone;
            if (_tmp != 0) {
               _tmpIsDone = true;
            } else {
               _tmpIsDone = false;
            }

            _result.add(new CheckListItem(_tmpTaskId, _tmpProjectId, _tmpChecklistItemId, _tmpName, _tmpIsDone));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns every ProjectColumns row for all projects, unsorted.
    */
   @Override
   public ArrayList getAllProjectColumns() {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectColumns", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
         ArrayList<ProjectStatus> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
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

            int _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            // ProjectStatus takes sortIndex first, ahead of the values read before it. For
            // example, the row ("s1", "p1", "To do", 2) becomes ProjectStatus(2, "s1", "p1", "To
            // do").
            _result.add(new ProjectStatus(_tmpSortIndex, _tmpProjectStatusId, _tmpProjectId, _tmpName));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Returns one project's columns. They are not sorted by sortIndex here; getFirstColumnStatusId
    * is the query that sorts by it.
    */
   @Override
   public ArrayList getProjectColumns(final String projectFactor) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectColumns WHERE projectId=?", 1);
      int _argIndex = 1;
      if (projectFactor == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectFactor);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      ArrayList _resultList;
      try {
         int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
         int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
         int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
         ArrayList<ProjectStatus> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpProjectStatusId;
            if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
               _tmpProjectStatusId = null;
            } else {
               _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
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

            int _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            _result.add(new ProjectStatus(_tmpSortIndex, _tmpProjectStatusId, _tmpProjectId, _tmpName));
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * LiveData of all task ids, deleted ones included. StringColumnQuery recomputes it when
    * ProjectTasks changes while the LiveData has active observers.
    */
   @Override
   public androidx.lifecycle.LiveData observeTaskIds() {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT taskId FROM ProjectTasks", 0);
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"ProjectTasks"}, new StringColumnQuery(this, _statement));
   }

   /**
    * Returns the projectStatusId of the project's column with the lowest sortIndex. It returns
    * null when the project has no columns or that id is NULL. On a tie, SQLite returns one of the
    * tied rows.
    */
   @Override
   public String getFirstColumnStatusId(final String projectId) {
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n            SELECT projectStatusId FROM ProjectColumns \n            WHERE projectId=?\n            ORDER BY sortIndex ASC \n            LIMIT 1\n            ", 1);
      int _argIndex = 1;
      if (projectId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, projectId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

      String _result;
      try {
         // isNull is checked before getString, so a NULL id yields null instead of whatever the
         // cursor would convert it to.
         if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Fills a map keyed by user id with User rows from Users, in place. Keys come from the map's
    * key set, so no id is looked up twice. In the single-query branch, keys with no matching row
    * keep their previous value.
    */
   public final void fillUsersByIds(final HashMap<Long, User> _map) {
      Set<Long> __mapKeySet = _map.keySet();
      // An empty map returns before any SQL is built, without touching the database.
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         int _mapSize = _map.size();
         // 999 caps the number of ? placeholders in one IN query. For example, 2500 keys are
         // handled as batches of 999, 999 and 502.
         short _maxBatch = 999;
         Iterator _iterator;
         // Large key sets are loaded in batches of 999 keys
         if (_mapSize > _maxBatch) {
            // Capacity 999 is only a sizing hint; the inner map never holds more than 999 keys
            // before it is flushed.
            HashMap<Long, User> _tmpInnerMap = new HashMap(_maxBatch);
            int _tmpIndex = 0;
            _iterator = __mapKeySet.iterator();

            while(true) {
               while(_iterator.hasNext()) {
                  Long _item = (Long)_iterator.next();
                  // Each batch key starts as null in the inner map. The recursive call replaces
                  // the ones found, and putAll copies the whole batch back, so in this branch a
                  // key with no user ends as null in _map even if it held a value before.
                  _tmpInnerMap.put(_item, null);
                  ++_tmpIndex;
                  // A full batch is flushed and a fresh map started, so the recursive call always
                  // sees at most 999 keys and takes the single-query branch.
                  if (_tmpIndex == _maxBatch) {
                     this.fillUsersByIds(_tmpInnerMap);
                     _map.putAll(_tmpInnerMap);
                     _tmpInnerMap = new HashMap(_maxBatch);
                     _tmpIndex = 0;
                  }
               }

               // Flushes the keys left after the last full batch. When the key count is an exact
               // multiple of 999, _tmpIndex is 0 here and no further query runs.
               if (_tmpIndex > 0) {
                  this.fillUsersByIds(_tmpInnerMap);
                  _map.putAll(_tmpInnerMap);
               }

               // The outer while(true) body runs once; this return ends the method after the
               // remainder is handled.
               return;
            }
         } else {
            // Columns are selected in a fixed order so the mapping below can read them by
            // position, 0 to 5.
            StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `userId`,`enabled`,`name`,`account`,`email`,`photoUrl` FROM `Users` WHERE `userId` IN (");
            int _inputSize = __mapKeySet.size();
            // appendPlaceholders writes one ? per key, separated by commas, for example "?,?,?"
            // for three keys. The argument count therefore equals the key set size.
            androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            _iterator = __mapKeySet.iterator();

            while(_iterator.hasNext()) {
               Long _item = (Long)_iterator.next();
               // A null key binds NULL, which IN never matches, so that entry stays as it was.
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindLong(_argIndex, (long)_item);
               }

               ++_argIndex;
            }

            Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _stmt, false);

            try {
               // getColumnIndex returns -1 instead of throwing when the column is missing. The
               // method then returns without filling anything, and the finally block still closes
               // the cursor.
               int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "userId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  if (!_cursor.isNull(_itemKeyIndex)) {
                     // The key is read as a Long so it compares equal to the map's Long keys. A
                     // row whose id is not one of the keys is skipped.
                     Long _tmpKey = _cursor.getLong(_itemKeyIndex);
                     if (_map.containsKey(_tmpKey)) {
                        // Column 0 is userId again, read as int for the User constructor, while
                        // the map key uses the long read above.
                        int _tmp = _cursor.getInt(0);
                        boolean _tmpEnabled = _cursor.getInt(1) != 0;
                        String _tmpName;
                        if (_cursor.isNull(2)) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(2);
                        }

                        String _tmpAccount;
                        if (_cursor.isNull(3)) {
                           _tmpAccount = null;
                        } else {
                           _tmpAccount = _cursor.getString(3);
                        }

                        String _tmpEmail;
                        if (_cursor.isNull(4)) {
                           _tmpEmail = null;
                        } else {
                           _tmpEmail = _cursor.getString(4);
                        }

                        String _tmpPhotoUrl;
                        if (_cursor.isNull(5)) {
                           _tmpPhotoUrl = null;
                        } else {
                           _tmpPhotoUrl = _cursor.getString(5);
                        }

                        User _item_1 = new User(_tmp, _tmpEnabled, _tmpName, _tmpAccount, _tmpEmail, _tmpPhotoUrl);
                        // put overwrites any earlier value for the key, so if several rows shared
                        // a userId, the last one read would win.
                        _map.put(_tmpKey, _item_1);
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Appends checklist items to lists already stored in the map, keyed by task id, with one IN
    * query per batch of at most 999 ids. The caller must place a list under each key: keys mapped
    * to null receive nothing.
    */
   public final void fillChecklistsByTaskIds(final HashMap<String, ArrayList<CheckListItem>> _map) {
      Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         int _mapSize = _map.size();
         short _maxBatch = 999;
         Iterator _iterator;
         if (_mapSize > _maxBatch) {
            HashMap<String, ArrayList<CheckListItem>> _tmpInnerMap = new HashMap(_maxBatch);
            int _tmpIndex = 0;
            _iterator = __mapKeySet.iterator();

            while(true) {
               while(_iterator.hasNext()) {
                  String _item = (String)_iterator.next();
                  // Unlike fillUsersByIds, the inner map holds the same list objects as _map. The
                  // recursive call appends straight into those lists, so no putAll is needed
                  // afterwards.
                  _tmpInnerMap.put(_item, _map.get(_item));
                  ++_tmpIndex;
                  if (_tmpIndex == _maxBatch) {
                     this.fillChecklistsByTaskIds(_tmpInnerMap);
                     _tmpInnerMap = new HashMap(_maxBatch);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  this.fillChecklistsByTaskIds(_tmpInnerMap);
               }

               return;
            }
         } else {
            // Five columns in the fixed order read below by index: taskId, projectId,
            // checklistItemId, name, isDone.
            StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `taskId`,`projectId`,`checklistItemId`,`name`,`isDone` FROM `ProjectTaskCheckList` WHERE `taskId` IN (");
            int _inputSize = __mapKeySet.size();
            androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            _iterator = __mapKeySet.iterator();

            while(_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _stmt, false);

            try {
               int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "taskId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  // Every row for a listed task adds one item to that task's list. Items already
                  // in the list are kept, and nothing is de-duplicated, so calling this twice with
                  // the same lists doubles their contents.
                  ArrayList<CheckListItem> _tmpNotNullCollection = (ArrayList)_map.get(_cursor.getString(_itemKeyIndex));
                  if (_tmpNotNullCollection != null) {
                     String _tmpTaskId;
                     if (_cursor.isNull(0)) {
                        _tmpTaskId = null;
                     } else {
                        _tmpTaskId = _cursor.getString(0);
                     }

                     String _tmpProjectId;
                     if (_cursor.isNull(1)) {
                        _tmpProjectId = null;
                     } else {
                        _tmpProjectId = _cursor.getString(1);
                     }

                     String _tmpChecklistItemId;
                     if (_cursor.isNull(2)) {
                        _tmpChecklistItemId = null;
                     } else {
                        _tmpChecklistItemId = _cursor.getString(2);
                     }

                     String _tmpName;
                     if (_cursor.isNull(3)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(3);
                     }

                     // isDone at column 4 maps any non-zero value to true.
                     boolean _tmpIsDone = _cursor.getInt(4) != 0;
                     CheckListItem _item_1 = new CheckListItem(_tmpTaskId, _tmpProjectId, _tmpChecklistItemId, _tmpName, _tmpIsDone);
                     _tmpNotNullCollection.add(_item_1);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Uses the same batching and in-place appending as fillChecklistsByTaskIds, collecting
    * ProjectTaskFile rows into per-task lists that the caller must seed.
    */
   public final void fillFilesByTaskIds(final HashMap<String, ArrayList<FileAttachment>> _map) {
      Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         int _mapSize = _map.size();
         short _maxBatch = 999;
         Iterator _iterator;
         if (_mapSize > _maxBatch) {
            HashMap<String, ArrayList<FileAttachment>> _tmpInnerMap = new HashMap(_maxBatch);
            int _tmpIndex = 0;
            _iterator = __mapKeySet.iterator();

            while(true) {
               while(_iterator.hasNext()) {
                  String _item = (String)_iterator.next();
                  // The inner map shares list objects with _map, so files found in each batch land
                  // directly in the caller's lists.
                  _tmpInnerMap.put(_item, _map.get(_item));
                  ++_tmpIndex;
                  if (_tmpIndex == _maxBatch) {
                     this.fillFilesByTaskIds(_tmpInnerMap);
                     _tmpInnerMap = new HashMap(_maxBatch);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  this.fillFilesByTaskIds(_tmpInnerMap);
               }

               return;
            }
         } else {
            // Nine columns in the fixed order read below by index 0 to 8. ext at index 3 goes
            // through fileTypeConverter, as in the other file readers.
            StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `fileId`,`taskId`,`name`,`ext`,`url`,`fileSize`,`isLink`,`localUri`,`apiFullUrlThumb` FROM `ProjectTaskFile` WHERE `taskId` IN (");
            int _inputSize = __mapKeySet.size();
            androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            _iterator = __mapKeySet.iterator();

            while(_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _stmt, false);

            try {
               int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "taskId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  // Rows whose task key maps to a null list are skipped, so a task only collects
                  // files when the caller seeded it with a list.
                  ArrayList<FileAttachment> _tmpNotNullCollection = (ArrayList)_map.get(_cursor.getString(_itemKeyIndex));
                  if (_tmpNotNullCollection != null) {
                     String _tmpFileId;
                     if (_cursor.isNull(0)) {
                        _tmpFileId = null;
                     } else {
                        _tmpFileId = _cursor.getString(0);
                     }

                     String _tmpTaskId;
                     if (_cursor.isNull(1)) {
                        _tmpTaskId = null;
                     } else {
                        _tmpTaskId = _cursor.getString(1);
                     }

                     String _tmpName;
                     if (_cursor.isNull(2)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(2);
                     }

                     String _tmp;
                     if (_cursor.isNull(3)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getString(3);
                     }

                     FileExtType _tmpExt_1 = this.fileTypeConverter.toFileExtType(_tmp);
                     String _tmpUrl;
                     if (_cursor.isNull(4)) {
                        _tmpUrl = null;
                     } else {
                        _tmpUrl = _cursor.getString(4);
                     }

                     // fileSize and isLink at columns 5 and 6 are read without null checks; isLink
                     // is true for any non-zero value.
                     int _tmpFileSize = _cursor.getInt(5);
                     int _tmp_1 = _cursor.getInt(6);
                     boolean _tmpIsLink;
                     if (_tmp_1 != 0) {
                        _tmpIsLink = true;
                     } else {
                        _tmpIsLink = false;
                     }

                     String _tmpLocalUri;
                     if (_cursor.isNull(7)) {
                        _tmpLocalUri = null;
                     } else {
                        _tmpLocalUri = _cursor.getString(7);
                     }

                     String _tmpApiFullUrlThumb;
                     if (_cursor.isNull(8)) {
                        _tmpApiFullUrlThumb = null;
                     } else {
                        _tmpApiFullUrlThumb = _cursor.getString(8);
                     }

                     FileAttachment _item_1 = new FileAttachment(_tmpFileId, _tmpTaskId, _tmpName, _tmpExt_1, _tmpUrl, _tmpFileSize, _tmpIsLink, _tmpLocalUri, _tmpApiFullUrlThumb);
                     _tmpNotNullCollection.add(_item_1);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Replaces each task-id key's value with its TasksOrder row as a TaskPosition. It batches
    * exactly like fillUsersByIds, including null seeding and copying back with putAll.
    */
   public final void fillTasksOrderByTaskIds(final HashMap<String, TaskPosition> _map) {
      Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         int _mapSize = _map.size();
         short _maxBatch = 999;
         Iterator _iterator;
         if (_mapSize > _maxBatch) {
            HashMap<String, TaskPosition> _tmpInnerMap = new HashMap(_maxBatch);
            int _tmpIndex = 0;
            _iterator = __mapKeySet.iterator();

            while(true) {
               while(_iterator.hasNext()) {
                  String _item = (String)_iterator.next();
                  // Batch keys start as null and the filled batch is copied back with putAll, so
                  // in this branch a task without an order row ends mapped to null.
                  _tmpInnerMap.put(_item, null);
                  ++_tmpIndex;
                  if (_tmpIndex == _maxBatch) {
                     this.fillTasksOrderByTaskIds(_tmpInnerMap);
                     _map.putAll(_tmpInnerMap);
                     _tmpInnerMap = new HashMap(_maxBatch);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  this.fillTasksOrderByTaskIds(_tmpInnerMap);
                  _map.putAll(_tmpInnerMap);
               }

               return;
            }
         } else {
            // Three columns, read below by index: taskId, projectId, sortOrder.
            StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `taskId`,`projectId`,`sortOrder` FROM `TasksOrder` WHERE `taskId` IN (");
            int _inputSize = __mapKeySet.size();
            androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            _iterator = __mapKeySet.iterator();

            while(_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _stmt, false);

            try {
               int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "taskId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  String _tmpKey = _cursor.getString(_itemKeyIndex);
                  if (_map.containsKey(_tmpKey)) {
                     String _tmpTaskId = _cursor.isNull(0) ? null : _cursor.getString(0);
                     String _tmpProjectId = _cursor.isNull(1) ? null : _cursor.getString(1);
                     // sortOrder is read as a primitive int. TaskPosition takes it first, then
                     // taskId and projectId.
                     int _tmpSortOrder = _cursor.getInt(2);
                     TaskPosition _item_1 = new TaskPosition(_tmpSortOrder, _tmpTaskId, _tmpProjectId);
                     // If one task has several TasksOrder rows, for example in two projects, each
                     // put overwrites the last. The value kept is from the row read last, an order
                     // the query does not fix.
                     _map.put(_tmpKey, _item_1);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills a map keyed by projectId with ProjectData rows as ProjectEntity, using the same null
    * seeding, batches of 999 and putAll copy-back as fillUsersByIds.
    */
   public final void fillProjectDataByIds(final HashMap<String, ProjectEntity> _map) {
      Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         int _mapSize = _map.size();
         short _maxBatch = 999;
         Iterator _iterator;
         if (_mapSize > _maxBatch) {
            HashMap<String, ProjectEntity> _tmpInnerMap = new HashMap(_maxBatch);
            int _tmpIndex = 0;
            _iterator = __mapKeySet.iterator();

            while(true) {
               while(_iterator.hasNext()) {
                  String _item = (String)_iterator.next();
                  _tmpInnerMap.put(_item, null);
                  ++_tmpIndex;
                  if (_tmpIndex == _maxBatch) {
                     this.fillProjectDataByIds(_tmpInnerMap);
                     _map.putAll(_tmpInnerMap);
                     _tmpInnerMap = new HashMap(_maxBatch);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  this.fillProjectDataByIds(_tmpInnerMap);
                  _map.putAll(_tmpInnerMap);
               }

               return;
            }
         } else {
            // Eight columns, read below by position 0 to 7 in this order, from projectId to color.
            StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`projectState`,`color` FROM `ProjectData` WHERE `projectId` IN (");
            int _inputSize = __mapKeySet.size();
            androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            _iterator = __mapKeySet.iterator();

            while(_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _stmt, false);

            try {
               int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "projectId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  String _tmpKey = _cursor.getString(_itemKeyIndex);
                  if (_map.containsKey(_tmpKey)) {
                     String _tmpProjectId;
                     if (_cursor.isNull(0)) {
                        _tmpProjectId = null;
                     } else {
                        _tmpProjectId = _cursor.getString(0);
                     }

                     String _tmpName;
                     if (_cursor.isNull(1)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(1);
                     }

                     String _tmpDescription;
                     if (_cursor.isNull(2)) {
                        _tmpDescription = null;
                     } else {
                        _tmpDescription = _cursor.getString(2);
                     }

                     // ownerId at column 3 is read without a null check and passed as a primitive
                     // int.
                     int _tmpOwnerId = _cursor.getInt(3);
                     String _tmpDefaultView;
                     if (_cursor.isNull(4)) {
                        _tmpDefaultView = null;
                     } else {
                        _tmpDefaultView = _cursor.getString(4);
                     }

                     boolean _tmpShowDone;
                     // showDone at column 5 is stored as an integer flag; any non-zero value means
                     // true.
                     if (_cursor.getInt(5) != 0) {
                        _tmpShowDone = true;
                     } else {
                        _tmpShowDone = false;
                     }

                     String _tmpProjectState;
                     if (_cursor.isNull(6)) {
                        _tmpProjectState = null;
                     } else {
                        _tmpProjectState = _cursor.getString(6);
                     }

                     String _tmpColor;
                     if (_cursor.isNull(7)) {
                        _tmpColor = null;
                     } else {
                        _tmpColor = _cursor.getString(7);
                     }

                     // Constructor order matches the SELECT column order exactly, so a new column
                     // must be added at the same position in both.
                     ProjectEntity _item_1 = new ProjectEntity(_tmpProjectId, _tmpName, _tmpDescription, _tmpOwnerId, _tmpDefaultView, _tmpShowDone, _tmpProjectState, _tmpColor);
                     // A projectId returned more than once would overwrite the earlier entity,
                     // leaving the last row read.
                     _map.put(_tmpKey, _item_1);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }
}

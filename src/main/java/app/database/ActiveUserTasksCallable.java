/*
 * Runs a task query and turns every row into a TaskBundle that holds the task together with its
 * assignee, reporter, files, checklist items, position and project. call() makes two passes over
 * one cursor. The first pass gathers each row's related keys into six maps. The DAO's fill methods
 * are then given those maps. The second pass builds the bundles by reading the maps back with the
 * same keys. The statement stays bound across calls and is released only in finalize(), while each
 * call closes its own cursor in a finally block.
 */
package app.database;

import android.database.Cursor;

import app.model.CheckListItem;
import app.model.FileAttachment;
import app.model.ProjectEntity;
import app.model.TaskBundle;
import app.model.TaskEntity;
import app.model.TaskPosition;
import app.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActiveUserTasksCallable implements Callable<List<TaskBundle>> {

    /**
     * Supplies the database handle used for the query and the fill methods that load related rows
     * into the key maps between the two passes.
     */
    public final ProjectTaskDaoImpl dao;
    /**
     * Query whose arguments are already bound by the caller; every call() reuses it, so it must
     * stay valid until finalize().
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public ActiveUserTasksCallable(ProjectTaskDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's shared query pool once this callable is garbage-collected;
     * call() leaves it in place so the same instance can be run again.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<TaskBundle> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db, statement, true);
        try {
            // Columns are found by name, so the query must return every column looked up here;
            // getColumnIndexOrThrow fails before any row is read if one is missing.
            final int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
            final int _cursorIndexOfTeamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
            final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfPlanDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
            final int _cursorIndexOfFactDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factDate");
            final int _cursorIndexOfRemindDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
            final int _cursorIndexOfRepeatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
            final int _cursorIndexOfRepeatRule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
            final int _cursorIndexOfFactArrayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "factArrayDate");
            final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            // _collectionUser is keyed by teamId and supplies the assignee; _collectionAuthor is
            // keyed by ownerId and supplies the reporter.
            final HashMap<Long, User> _collectionUser = new HashMap<Long, User>();
            final HashMap<Long, User> _collectionAuthor = new HashMap<Long, User>();
            // The file and checklist maps hold a list per taskId, while the position and project
            // maps hold one value per taskId and per projectId.
            final HashMap<String, ArrayList<FileAttachment>> _collectionFileAttachment = new HashMap<String, ArrayList<FileAttachment>>();
            final HashMap<String, ArrayList<CheckListItem>> _collectionCheckListItem = new HashMap<String, ArrayList<CheckListItem>>();
            final HashMap<String, TaskPosition> _collectionTaskPosition = new HashMap<String, TaskPosition>();
            final HashMap<String, ProjectEntity> _collectionCurrentProject = new HashMap<String, ProjectEntity>();
            // First pass: collect the keys of related rows so they can be loaded in bulk.
            //noinspection WhileLoopReplaceableByForEach
            while (_cursor.moveToNext()) {
                // A NULL teamId adds no key, so that row later gets a null assignee without a map
                // lookup.
                if (!_cursor.isNull(_cursorIndexOfTeamId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfTeamId);
                    _collectionUser.put(_tmpKey, null);
                }
                // Duplicate keys collapse: three rows with ownerId 7 put the single key 7, so that
                // author is loaded once and the same User object is shared by all three bundles.
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOwnerId);
                _collectionAuthor.put(_tmpKey_1, null);
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfTaskId);
                // A list is created only for a task id not seen before, so repeated rows of one
                // task share one list instead of replacing it.
                if (_collectionFileAttachment.get(_tmpKey_2) == null) {
                    _collectionFileAttachment.put(_tmpKey_2, new ArrayList<FileAttachment>());
                }
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskId);
                if (_collectionCheckListItem.get(_tmpKey_3) == null) {
                    _collectionCheckListItem.put(_tmpKey_3, new ArrayList<CheckListItem>());
                }
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfTaskId);
                // Values start as null placeholders; only the keys matter until the fill step
                // runs.
                _collectionTaskPosition.put(_tmpKey_4, null);
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfProjectId);
                _collectionCurrentProject.put(_tmpKey_5, null);
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // The fills run after every key is collected and before any is read back; both user
            // maps go through the same loader even though their keys come from different columns.
            dao.fillUsersByIds(_collectionUser);
            dao.fillUsersByIds(_collectionAuthor);
            dao.fillFilesByTaskIds(_collectionFileAttachment);
            dao.fillChecklistsByTaskIds(_collectionCheckListItem);
            dao.fillTasksOrderByTaskIds(_collectionTaskPosition);
            dao.fillProjectDataByIds(_collectionCurrentProject);
            // Presized to the row count, since each row yields exactly one bundle.
            final ArrayList<TaskBundle> _result = new ArrayList<TaskBundle>(_cursor.getCount());
            //noinspection WhileLoopReplaceableByForEach
            while (_cursor.moveToNext()) {
                final TaskBundle _item;
                final TaskEntity _tmpTask;
                final String _tmpTaskId;
                // Each nullable column is checked with isNull first, so SQL NULL becomes a Java
                // null rather than a default value.
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmpCreationDate;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpProjectStatusId;
                if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
                    _tmpProjectStatusId = null;
                } else {
                    _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
                }
                final Integer _tmpTeamId;
                if (_cursor.isNull(_cursorIndexOfTeamId)) {
                    _tmpTeamId = null;
                } else {
                    _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
                }
                final int _tmpOwnerId;
                // ownerId goes into a plain int, so it has no null path, unlike teamId.
                _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
                final Long _tmpPlanDate;
                if (_cursor.isNull(_cursorIndexOfPlanDate)) {
                    _tmpPlanDate = null;
                } else {
                    _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
                }
                final Long _tmpFactDate;
                if (_cursor.isNull(_cursorIndexOfFactDate)) {
                    _tmpFactDate = null;
                } else {
                    _tmpFactDate = _cursor.getLong(_cursorIndexOfFactDate);
                }
                final Long _tmpRemindDate;
                if (_cursor.isNull(_cursorIndexOfRemindDate)) {
                    _tmpRemindDate = null;
                } else {
                    _tmpRemindDate = _cursor.getLong(_cursorIndexOfRemindDate);
                }
                final Integer _tmpRepeatType;
                if (_cursor.isNull(_cursorIndexOfRepeatType)) {
                    _tmpRepeatType = null;
                } else {
                    _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                }
                final String _tmpRepeatRule;
                if (_cursor.isNull(_cursorIndexOfRepeatRule)) {
                    _tmpRepeatRule = null;
                } else {
                    _tmpRepeatRule = _cursor.getString(_cursorIndexOfRepeatRule);
                }
                final String _tmpFactArrayDate;
                if (_cursor.isNull(_cursorIndexOfFactArrayDate)) {
                    _tmpFactArrayDate = null;
                } else {
                    _tmpFactArrayDate = _cursor.getString(_cursorIndexOfFactArrayDate);
                }
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                // Any nonzero stored value counts as deleted: 1 or 2 gives true, and only 0 gives
                // false.
                _tmpIsDeleted = _tmp != 0;
                _tmpTask = new TaskEntity(_tmpTaskId,_tmpProjectId,_tmpName,_tmpCreationDate,_tmpDescription,_tmpProjectStatusId,_tmpTeamId,_tmpOwnerId,_tmpPlanDate,_tmpFactDate,_tmpRemindDate,_tmpRepeatType,_tmpRepeatRule,_tmpFactArrayDate,_tmpIsDeleted);
                final User _tmpAssignee;
                if (!_cursor.isNull(_cursorIndexOfTeamId)) {
                    // The lookup key is read with getLong, as in the first pass, while the entity
                    // got the same column through getInt.
                    final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfTeamId);
                    _tmpAssignee = _collectionUser.get(_tmpKey_6);
                } else {
                    _tmpAssignee = null;
                }
                final User _tmpReporter;
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfOwnerId);
                // A key that the fill step left unset yields a null reporter.
                _tmpReporter = _collectionAuthor.get(_tmpKey_7);
                final ArrayList<FileAttachment> _tmpFilesCollection;
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfTaskId);
                _tmpFilesCollection = _collectionFileAttachment.get(_tmpKey_8);
                // Falls back to a new empty list when the map has no entry, so the bundle's file
                // list is never null.
                final ArrayList<FileAttachment> _tmpFiles = _tmpFilesCollection != null ? _tmpFilesCollection : new ArrayList<FileAttachment>();
                final ArrayList<CheckListItem> _tmpItemsCollection;
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfTaskId);
                _tmpItemsCollection = _collectionCheckListItem.get(_tmpKey_9);
                // Same empty-list fallback for checklist items.
                final ArrayList<CheckListItem> _tmpItems = _tmpItemsCollection != null ? _tmpItemsCollection : new ArrayList<CheckListItem>();
                final TaskPosition _tmpCurrentPosition;
                final String _tmpKey_10 = _cursor.getString(_cursorIndexOfTaskId);
                // Position and project stay null when the fill step put nothing under the key.
                _tmpCurrentPosition = _collectionTaskPosition.get(_tmpKey_10);
                final ProjectEntity _tmpCurrentProject;
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfProjectId);
                _tmpCurrentProject = _collectionCurrentProject.get(_tmpKey_11);
                _item = new TaskBundle(_tmpTask,_tmpAssignee,_tmpReporter,_tmpFiles,_tmpItems,_tmpCurrentPosition,_tmpCurrentProject);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}

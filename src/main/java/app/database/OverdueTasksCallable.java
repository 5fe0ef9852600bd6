/*
 * Runs the task query handed in by ProjectTaskDaoImpl and maps each row to a TaskBundle with its
 * related users, files, checklist items, position and project. The cursor is walked twice. The
 * first walk collects related keys into maps, the DAO's fill methods then receive those maps, and
 * the second walk builds one bundle per row from the same maps. The bound statement is reused on
 * every call and released only in finalize(). The cursor is closed in finally even when mapping
 * throws.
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

public final class OverdueTasksCallable implements Callable<List<TaskBundle>> {

    /**
     * Provides the database for the query and the fill methods that populate the key maps.
     */
    public final ProjectTaskDaoImpl dao;
    /**
     * Already-bound query reused by each call(); it is not released inside call().
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public OverdueTasksCallable(ProjectTaskDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Hands the statement back to Room's query pool when this object is collected, because call()
     * may run more than once with it.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<TaskBundle> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db, statement, true);
        try {
            // getColumnIndexOrThrow makes a missing column fail at once, before the loops start.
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
            // Assignee users are keyed by teamId and reporter users by ownerId, in two separate
            // maps.
            final HashMap<Long, User> _collectionUser = new HashMap<Long, User>();
            final HashMap<Long, User> _collectionAuthor = new HashMap<Long, User>();
            // File and checklist maps map each taskId to a list, and position and project maps map
            // taskId and projectId to one value.
            final HashMap<String, ArrayList<FileAttachment>> _collectionFileAttachment = new HashMap<String, ArrayList<FileAttachment>>();
            final HashMap<String, ArrayList<CheckListItem>> _collectionCheckListItem = new HashMap<String, ArrayList<CheckListItem>>();
            final HashMap<String, TaskPosition> _collectionTaskPosition = new HashMap<String, TaskPosition>();
            final HashMap<String, ProjectEntity> _collectionCurrentProject = new HashMap<String, ProjectEntity>();
            // First pass: collect the keys of related rows so they can be loaded in bulk.
            //noinspection WhileLoopReplaceableByForEach
            while (_cursor.moveToNext()) {
                // Rows with a NULL teamId add no key and later get a null assignee.
                if (!_cursor.isNull(_cursorIndexOfTeamId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfTeamId);
                    _collectionUser.put(_tmpKey, null);
                }
                // Keys repeat across rows: two tasks with ownerId 4 store one key 4, so both
                // bundles receive the same User instance.
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOwnerId);
                _collectionAuthor.put(_tmpKey_1, null);
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfTaskId);
                // A list is added only the first time a task id appears, so duplicate task rows
                // share one list.
                if (_collectionFileAttachment.get(_tmpKey_2) == null) {
                    _collectionFileAttachment.put(_tmpKey_2, new ArrayList<FileAttachment>());
                }
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskId);
                if (_collectionCheckListItem.get(_tmpKey_3) == null) {
                    _collectionCheckListItem.put(_tmpKey_3, new ArrayList<CheckListItem>());
                }
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfTaskId);
                // Null values here are placeholders; the fill step decides what each key maps to.
                _collectionTaskPosition.put(_tmpKey_4, null);
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfProjectId);
                _collectionCurrentProject.put(_tmpKey_5, null);
            }
            // Moves back before row 0 so the building loop sees every row again.
            _cursor.moveToPosition(-1);
            // All six fills happen between the passes, after the keys are known and before the
            // bundles read them.
            dao.fillUsersByIds(_collectionUser);
            dao.fillUsersByIds(_collectionAuthor);
            dao.fillFilesByTaskIds(_collectionFileAttachment);
            dao.fillChecklistsByTaskIds(_collectionCheckListItem);
            dao.fillTasksOrderByTaskIds(_collectionTaskPosition);
            dao.fillProjectDataByIds(_collectionCurrentProject);
            // Capacity equals the row count, since there is one bundle per row.
            final ArrayList<TaskBundle> _result = new ArrayList<TaskBundle>(_cursor.getCount());
            //noinspection WhileLoopReplaceableByForEach
            while (_cursor.moveToNext()) {
                final TaskBundle _item;
                final TaskEntity _tmpTask;
                final String _tmpTaskId;
                // Nullable columns go through isNull so SQL NULL stays null in the entity.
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
                // ownerId is a plain int with no NULL check.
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
                // Stored flag is true for any nonzero value; 0 alone means not deleted.
                _tmpIsDeleted = _tmp != 0;
                _tmpTask = new TaskEntity(_tmpTaskId,_tmpProjectId,_tmpName,_tmpCreationDate,_tmpDescription,_tmpProjectStatusId,_tmpTeamId,_tmpOwnerId,_tmpPlanDate,_tmpFactDate,_tmpRemindDate,_tmpRepeatType,_tmpRepeatRule,_tmpFactArrayDate,_tmpIsDeleted);
                final User _tmpAssignee;
                if (!_cursor.isNull(_cursorIndexOfTeamId)) {
                    // Uses the same long key as the first pass; a missing map value leaves the
                    // assignee null.
                    final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfTeamId);
                    _tmpAssignee = _collectionUser.get(_tmpKey_6);
                } else {
                    _tmpAssignee = null;
                }
                final User _tmpReporter;
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfOwnerId);
                _tmpReporter = _collectionAuthor.get(_tmpKey_7);
                final ArrayList<FileAttachment> _tmpFilesCollection;
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfTaskId);
                _tmpFilesCollection = _collectionFileAttachment.get(_tmpKey_8);
                // An absent list becomes a new empty list, so files are never null in the bundle.
                final ArrayList<FileAttachment> _tmpFiles = _tmpFilesCollection != null ? _tmpFilesCollection : new ArrayList<FileAttachment>();
                final ArrayList<CheckListItem> _tmpItemsCollection;
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfTaskId);
                _tmpItemsCollection = _collectionCheckListItem.get(_tmpKey_9);
                // Same empty-list fallback for checklist items.
                final ArrayList<CheckListItem> _tmpItems = _tmpItemsCollection != null ? _tmpItemsCollection : new ArrayList<CheckListItem>();
                final TaskPosition _tmpCurrentPosition;
                final String _tmpKey_10 = _cursor.getString(_cursorIndexOfTaskId);
                // Position and project can be null if nothing was filled for the key.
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

/*
 * Maps each row of a status query from ProjectTaskDaoImpl to a ProjectStatus and returns them in
 * cursor order. An empty result gives an empty list rather than null. The statement is kept across
 * calls and released only in finalize(), while each call closes its own cursor.
 */
package app.database;

import android.database.Cursor;

import app.model.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProjectColumnsCallable implements Callable<List<ProjectStatus>> {

    public final ProjectTaskDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public ProjectColumnsCallable(ProjectTaskDaoImpl database, androidx.room.RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's pool when this callable is collected, since call() may be
     * run again with it.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<ProjectStatus> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database.__db, statement, false);
        try {
            // Lookups by name throw immediately if the query omits one of these columns.
            final int _cursorIndexOfProjectStatusId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusId");
            final int _cursorIndexOfProjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            // Presized to the row count, since each row yields one status.
            final ArrayList<ProjectStatus> _result = new ArrayList<ProjectStatus>(_cursor.getCount());
            //noinspection WhileLoopReplaceableByForEach
            while (_cursor.moveToNext()) {
                final ProjectStatus _item;
                final String _tmpProjectStatusId;
                // Text columns keep SQL NULL as null through the isNull checks.
                if (_cursor.isNull(_cursorIndexOfProjectStatusId)) {
                    _tmpProjectStatusId = null;
                } else {
                    _tmpProjectStatusId = _cursor.getString(_cursorIndexOfProjectStatusId);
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
                final int _tmpSortIndex;
                // sortIndex is a plain int with no NULL check, and it is passed first to the
                // ProjectStatus constructor, ahead of the id and name fields, unlike the order the
                // columns are read.
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                _item = new ProjectStatus(_tmpSortIndex,_tmpProjectStatusId,_tmpProjectId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}

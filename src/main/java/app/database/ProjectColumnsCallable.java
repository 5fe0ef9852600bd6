package app.database;

import android.database.Cursor;

import app.model.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the statement's result to a ProjectStatus, in cursor order. No related rows are
 * loaded.
 */
public final class ProjectColumnsCallable implements Callable<List<ProjectStatus>> {

    public final ProjectTaskDaoImpl database;
    public final i1.p_2 statement;

    public ProjectColumnsCallable(ProjectTaskDaoImpl database, i1.p_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    /**
     * This runs on garbage collection, not per call, so call() can repeat on the same statement.
     */
    @Override
    public void finalize() {
        statement.f();
    }

    @Override
    public List<ProjectStatus> call() throws Exception {
        final Cursor _cursor = o5.a_2.h0(database.database, statement, false);
        try {
            final int _cursorIndexOfProjectStatusId = o5.a_2.P(_cursor, "projectStatusId");
            final int _cursorIndexOfProjectId = o5.a_2.P(_cursor, "projectId");
            final int _cursorIndexOfName = o5.a_2.P(_cursor, "name");
            final int _cursorIndexOfSortIndex = o5.a_2.P(_cursor, "sortIndex");
            // Sized to the row count. No rows yields an empty list rather than null.
            final ArrayList<ProjectStatus> _result = new ArrayList<ProjectStatus>(_cursor.getCount());
            //noinspection WhileLoopReplaceableByForEach
            while (_cursor.moveToNext()) {
                final ProjectStatus _item;
                final String _tmpProjectStatusId;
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
                // sortIndex is read into a primitive with no null check.
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                // The constructor takes sortIndex first, ahead of the ids and name, which differs
                // from the column order read above.
                _item = new ProjectStatus(_tmpSortIndex,_tmpProjectStatusId,_tmpProjectId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}

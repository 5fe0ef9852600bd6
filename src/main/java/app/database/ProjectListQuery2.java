/*
 * Reads every row of the held RoomSQLiteQuery through the owning ProjectDao2's database and maps
 * each row to a ProjectEntity, returning them as a list in cursor order. Unlike the joined project
 * queries, it opens no transaction and loads no related users or tasks, so one pass over the
 * cursor is enough. finalize() releases the query when the object is collected.
 */
package app.database;

import android.database.Cursor;

import app.model.ProjectEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProjectListQuery2 implements Callable {
    public final ProjectDao2 owner;
    public final RoomSQLiteQuery query;

    public ProjectListQuery2(ProjectDao2 projectDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = projectDao2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor queryAllRows = androidx.room.util.DBUtil.query(this.owner.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "description");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "ownerId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "defaultView");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "showDone");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectState");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "color");
            // The list is presized from getCount so it need not grow. An empty result gives an
            // empty list, never null.
            ArrayList arrayList = new ArrayList(queryAllRows.getCount());
            while (queryAllRows.moveToNext()) {
                // showDone maps non-zero to true (1 gives true, 0 gives false). Text columns
                // become null when NULL, but ownerId is read as a plain int.
                ProjectEntity projectEntity = new ProjectEntity(queryAllRows.isNull(columnIndexOrThrow) ? null : queryAllRows.getString(columnIndexOrThrow), queryAllRows.isNull(columnIndexOrThrow2) ? null : queryAllRows.getString(columnIndexOrThrow2), queryAllRows.isNull(columnIndexOrThrow3) ? null : queryAllRows.getString(columnIndexOrThrow3), queryAllRows.getInt(columnIndexOrThrow4), queryAllRows.isNull(columnIndexOrThrow5) ? null : queryAllRows.getString(columnIndexOrThrow5), queryAllRows.getInt(columnIndexOrThrow6) != 0, queryAllRows.isNull(columnIndexOrThrow7) ? null : queryAllRows.getString(columnIndexOrThrow7), queryAllRows.isNull(columnIndexOrThrow8) ? null : queryAllRows.getString(columnIndexOrThrow8));
                arrayList.add(projectEntity);
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a missing column makes
            // getColumnIndexOrThrow throw.
            queryAllRows.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}

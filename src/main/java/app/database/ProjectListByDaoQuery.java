/*
 * Loads the rows of the wrapped project query into a list of ProjectEntity, one per row in cursor
 * order. The RoomSQLiteQuery outlives each call and is released only in finalize, so each call
 * opens and closes its own cursor over it.
 */
package app.database;

import android.database.Cursor;

import app.model.ProjectEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same row-to-ProjectEntity mapping as ProjectListQuery, but it runs against the ProjectDaoImpl
 * database. The cursor is closed on every path.
 */
public final class ProjectListByDaoQuery implements Callable<Object> {
    public final ProjectDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sql;

    public ProjectListByDaoQuery(ProjectDaoImpl taskDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = taskDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.sql, false);
        ArrayList arrayList;
        try {
            // Lookups throw on a missing column name, so a schema mismatch fails before the list
            // is built.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "defaultView");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showDone");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "projectState");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "color");
            // The list is sized from getCount so it does not grow while rows are added; an empty
            // result gives an empty list, never null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean z;
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                // ownerId is read as a primitive int with no null check.
                int i = cursor.getInt(columnIndexOrThrow4);
                String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                // showDone is stored as an integer: any nonzero value such as 1 becomes true, and
                // 0 becomes false.
                boolean z2 = cursor.getInt(columnIndexOrThrow6) != 0;
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6;
                // Both branches copy z2 into z, so showDone comes out the same whichever way color
                // resolves.
                if (cursor.isNull(columnIndexOrThrow8)) {
                    string6 = null;
                    z = z2;
                } else {
                    z = z2;
                    string6 = cursor.getString(columnIndexOrThrow8);
                }
                // Argument order matches the column order above: projectId, name, description,
                // ownerId, defaultView, showDone, projectState, color.
                arrayList.add(new ProjectEntity(string, string2, string3, i, string4, z, string5, string6));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.sql.release();
    }
}

package app.database;

import android.database.Cursor;

import app.model.ProjectEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same row-to-ProjectEntity mapping as ProjectListQuery, but it runs against the TaskDaoImpl
 * database. The cursor is closed on every path.
 */
public final class ProjectListByDaoQuery implements Callable<Object> {
    public final TaskDaoImpl dao;
    public final i1.p_2 sql;

    public ProjectListByDaoQuery(TaskDaoImpl taskDaoImpl, i1.p_2 roomSQLiteQuery) {
        this.dao = taskDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = o5.a_2.h0(this.dao.database, this.sql, false);
        ArrayList arrayList;
        try {
            // Positions are looked up by name once, before the loop, so the select may list the
            // columns in any order.
            int columnIndexOrThrow = o5.a_2.P(cursor, "projectId");
            int columnIndexOrThrow2 = o5.a_2.P(cursor, "name");
            int columnIndexOrThrow3 = o5.a_2.P(cursor, "description");
            int columnIndexOrThrow4 = o5.a_2.P(cursor, "ownerId");
            int columnIndexOrThrow5 = o5.a_2.P(cursor, "defaultView");
            int columnIndexOrThrow6 = o5.a_2.P(cursor, "showDone");
            int columnIndexOrThrow7 = o5.a_2.P(cursor, "projectState");
            int columnIndexOrThrow8 = o5.a_2.P(cursor, "color");
            // The list is sized to the row count; no rows gives an empty list, not null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean z;
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                // ownerId and showDone have no null check. A NULL reads as 0, so showDone becomes
                // false; any nonzero showDone is true.
                int i = cursor.getInt(columnIndexOrThrow4);
                String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                boolean z2 = cursor.getInt(columnIndexOrThrow6) != 0;
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6;
                if (cursor.isNull(columnIndexOrThrow8)) {
                    string6 = null;
                    z = z2;
                } else {
                    z = z2;
                    string6 = cursor.getString(columnIndexOrThrow8);
                }
                arrayList.add(new ProjectEntity(string, string2, string3, i, string4, z, string5, string6));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.sql.f();
    }
}

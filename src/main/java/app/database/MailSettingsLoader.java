/*
 * Loads every MailSettings row into a list of Milestone objects. The flow in MailSettingsDaoImpl
 * runs it again each time the table changes. Each run opens a new cursor on the dao's database and
 * closes it in a finally block. The query statement stays alive between runs and is released only
 * when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Milestone;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class MailSettingsLoader implements Callable<List<Milestone>> {
    public final MailSettingsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public MailSettingsLoader(MailSettingsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Milestone> call() throws Exception {
        // The dao's database is the same one the flow watches, so reads always see the table that
        // triggered the emission.
        RoomDatabase existing = this.dao.database;
        Cursor cursor = androidx.room.util.DBUtil.query(existing, this.statement, false);
        try {
            // Columns are looked up by name, so the SELECT * column order does not matter. A
            // missing column throws instead of reading the wrong data.
            int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int description = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int period = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int isSubscribed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSubscribed");
            int status = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");

            // The cursor's row count is used as the initial capacity, so the list does not have to
            // grow while rows are added.
            List<Milestone> result = new ArrayList<Milestone>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id1;
                // Each text column is checked for SQL NULL first, so a NULL value becomes a Java
                // null.
                if (cursor.isNull(id)) {
                    id1 = null;
                } else {
                    id1 = cursor.getString(id);
                }

                String name1;
                if (cursor.isNull(name)) {
                    name1 = null;
                } else {
                    name1 = cursor.getString(name);
                }

                String description1;
                if (cursor.isNull(description)) {
                    description1 = null;
                } else {
                    description1 = cursor.getString(description);
                }

                String period1;
                if (cursor.isNull(period)) {
                    period1 = null;
                } else {
                    period1 = cursor.getString(period);
                }

                int isSubscribed1 = cursor.getInt(isSubscribed);

                String status1;
                if (cursor.isNull(status)) {
                    status1 = null;
                } else {
                    status1 = cursor.getString(status);
                }

                // The stored integer is turned into a boolean: 0 gives false and any other value,
                // such as 1, gives true.
                Milestone milestone = new Milestone(id1, name1, description1, period1, isSubscribed1 != 0, status1);
                result.add(milestone);
            }

            return result;
        } finally {
            // The cursor is closed even when a column lookup or a row read throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the shared query object to Room only when this loader is collected. Releasing it
        // after each call would break the next time the flow runs the loader again.
        this.statement.release();
    }
}

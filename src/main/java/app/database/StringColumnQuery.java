/*
 * Runs a prepared query on the database of a ProjectTaskDaoImpl and collects the first column of
 * every row as a list of strings, keeping NULL values as null entries. As a Callable it can be run
 * again and again; each call uses a fresh cursor that is closed in finally. The held
 * RoomSQLiteQuery is released only in finalize.
 */
package app.database;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringColumnQuery implements Callable
{
    public final ProjectTaskDaoImpl dao;
    public final RoomSQLiteQuery statement;
    
    public StringColumnQuery(final ProjectTaskDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() throws Exception {
        final Cursor queryAllRows = androidx.room.util.DBUtil.query(dao.__db, statement, false);
        try {
            final ArrayList<String> list = new ArrayList<String>(queryAllRows.getCount());
            // Only column 0 is read and any other columns are ignored; for example rows holding a
            // and NULL give the list [a, null].
            while (queryAllRows.moveToNext()) {
                String string;
                if (queryAllRows.isNull(0)) {
                    string = null;
                }
                else {
                    string = queryAllRows.getString(0);
                }
                list.add(string);
            }
            return list;
        }
        finally {
            queryAllRows.close();
        }
    }
    
    @Override
    public final void finalize() {
        statement.release();
    }
}

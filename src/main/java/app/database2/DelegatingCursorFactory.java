package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import checks.ArgumentChecks;

import functions.QuadFunction;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QuadFunction function;

    public DelegatingCursorFactory(DatabaseWrapper.QueryCursorFunction cursorFunction) {
        this.function = cursorFunction;
    }

    /**
     * Forwards all four arguments, in the same order, to the wrapped function. A non-Cursor result
     * fails the cast with ClassCastException, and a null result is returned as null.
     */
    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        QuadFunction function = this.function;
        ArgumentChecks.checkParameter("$tmp0", function);
        return (Cursor) function.apply(database, driver, editTable, query);
    }
}

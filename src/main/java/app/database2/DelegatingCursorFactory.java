/*
 * Adapts a four-argument function into an SQLite cursor factory: each cursor request is handed to
 * the stored function as database, driver, edit table and query, and the function's return value
 * becomes the cursor.
 */
package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Function4 function;

    public DelegatingCursorFactory(Function4 cursorFunction) {
        this.function = cursorFunction;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        Function4 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The cast throws ClassCastException if the function returns a non-Cursor object, while a
        // null result passes through as a null cursor.
        return (Cursor) function.invoke(database, driver, editTable, query);
    }
}

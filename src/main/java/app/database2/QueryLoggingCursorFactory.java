/*
 * Builds plain SQLite cursors after first binding the arguments of a stored SupportSQLiteQuery
 * into the framework's compiled query. The query is wrapped in a FrameworkSQLiteProgram so the
 * support query can write its arguments into it. Only then is the SQLiteCursor built over that
 * same query.
 */
package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public final class QueryLoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery queryLogger;

    public QueryLoggingCursorFactory(SupportSQLiteQuery logger) {
        this.queryLogger = logger;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        SupportSQLiteQuery logger = this.queryLogger;
        Intrinsics.checkNotNullParameter(logger, "$query");
        // Kotlin's checkNotNull throws NullPointerException here if the framework hands over a
        // null query, before any binding is attempted.
        Intrinsics.checkNotNull(query);
        // Binding happens before the cursor is constructed, so the query already carries its
        // arguments when the cursor first executes it.
        logger.bindTo(new FrameworkSQLiteProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}

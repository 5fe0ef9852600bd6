package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import checks.ArgumentChecks;

import util.queue.QueryLogger;

public final class QueryLoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryLogger queryLogger;

    public QueryLoggingCursorFactory(QueryLogger logger) {
        this.queryLogger = logger;
    }

    /**
     * Logs every query before its cursor is created, then returns an ordinary SQLiteCursor, so
     * logging is the only change to normal cursor behaviour. The query is null-checked before
     * QueryProgram wraps it.
     */
    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        QueryLogger logger = this.queryLogger;
        ArgumentChecks.checkParameter("$query", logger);
        ArgumentChecks.checkNotNull(query);
        logger.logQuery(new QueryProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}

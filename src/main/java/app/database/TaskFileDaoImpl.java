/*
 * Works on the ProjectTaskFile table through two operations. add takes a fileId and sets that
 * file's localUri to NULL in a single-statement transaction, using the statement shared through
 * ClearLocalUriStatement. getAll reads every row into FileAttachment objects once, converting the
 * ext text through FileExtTypeConverter, and releases its query right away because nothing runs it
 * again.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;

import converter.FileExtTypeConverter;
import app.model.FileAttachment;

import ru.cylara.core.domain.model.FileExtType;

public final class TaskFileDaoImpl implements StringListStore {
    /**
     * One converter instance serves every row of every getAll call.
     */
    public final FileExtTypeConverter converter = new FileExtTypeConverter();
    public final androidx.room.RoomDatabase __db;
    public final ClearLocalUriStatement __preparedStmtOfClearLocalUri;

    public TaskFileDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__preparedStmtOfClearLocalUri = new ClearLocalUriStatement(roomDatabase);
    }

    @Override
    public final void add(String str) {
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement clearStatement = this.__preparedStmtOfClearLocalUri;
        // The shared statement is acquired and bound before the transaction starts. The finally
        // releases it after endTransaction, so the next call can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement statement = clearStatement.acquire();
        // A null fileId binds NULL, and WHERE fileId = NULL matches no row, so the update changes
        // nothing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The transaction is marked successful only after executeUpdateDelete returns; if that
            // call throws, endTransaction rolls the change back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getAll() {
        // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * \n        FROM ProjectTaskFile\n    ", 0);
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        ArrayList arrayList;
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLink");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "apiFullUrlThumb");
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean z;
                String text = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                String text2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String text3 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String text4 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                this.converter.getClass();
                // The raw ext string, which may be null, becomes a FileExtType before text4 is
                // reused to hold url.
                FileExtType parseFileExtType = this.converter.toFileExtType(text4);
                text4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // fileSize is read as a primitive int with no null check.
                int i = cursor.getInt(columnIndex6);
                // isLink is stored as an integer; any nonzero value such as 1 sets z to true.
                if (cursor.getInt(columnIndex7) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                String text5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String str = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                arrayList.add(new FileAttachment(text, text2, text3, parseFileExtType, text4, i, z, text5, str));
            }
        } finally {
            cursor.close();
            // Unlike the Flow-backed queries, this query runs only once, so it is released here
            // together with the cursor.
            query.release();
        }
        return arrayList;
    }
}

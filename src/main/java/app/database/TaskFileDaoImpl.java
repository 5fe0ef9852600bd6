package app.database;

import android.database.Cursor;

import java.util.ArrayList;

import app.converter.Converter;
import app.model.FileAttachment;

import ru.cylara.core.domain.model.FileExtType;

public final class TaskFileDaoImpl implements StringListStore {
    public final Converter converter = new Converter();
    public final i1.n __db;
    public final ClearLocalUriStatement __preparedStmtOfClearLocalUri;

    public TaskFileDaoImpl(i1.n roomDatabase) {
        this.__db = roomDatabase;
        this.__preparedStmtOfClearLocalUri = new ClearLocalUriStatement(roomDatabase);
    }

    @Override
    public final void add(String str) {
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        i1.t_2 clearStatement = this.__preparedStmtOfClearLocalUri;
        m1.f_2 statement = clearStatement.a();
        // The value is bound before c(), and the statement is handed back after k() on every path.
        if (str == null) {
            statement.d0(1);
        } else {
            statement.J(str, 1);
        }
        roomDatabase.c();
        try {
            statement.o();
            roomDatabase.n();
        } finally {
            roomDatabase.k();
            clearStatement.c(statement);
        }
    }

    @Override
    public final ArrayList getAll() {
        i1.p_2 query = i1.p_2.e("\n        SELECT * \n        FROM ProjectTaskFile\n    ", 0);
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        Cursor cursor = o5.a_2.h0(roomDatabase, query, false);
        ArrayList arrayList;
        try {
            int columnIndex = o5.a_2.P(cursor, "fileId");
            int columnIndex2 = o5.a_2.P(cursor, "taskId");
            int columnIndex3 = o5.a_2.P(cursor, "name");
            int columnIndex4 = o5.a_2.P(cursor, "ext");
            int columnIndex5 = o5.a_2.P(cursor, "url");
            int columnIndex6 = o5.a_2.P(cursor, "fileSize");
            int columnIndex7 = o5.a_2.P(cursor, "isLink");
            int columnIndex8 = o5.a_2.P(cursor, "localUri");
            int columnIndex9 = o5.a_2.P(cursor, "apiFullUrlThumb");
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean z;
                String text = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                String text2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String text3 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String text4 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                this.converter.getClass();
                // ext is parsed before text4 is reused for url. Moving the reassignment above this
                // call would parse the url instead.
                FileExtType parseFileExtType = Converter.parseFileExtType(text4);
                text4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // fileSize and isLink are read with no null check. A NULL reads as 0, so isLink
                // becomes false.
                int i = cursor.getInt(columnIndex6);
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
            // query is handed to f() only after the cursor is closed, on every path.
            query.f();
        }
        return arrayList;
    }
}

package app.database;

import android.database.Cursor;

import app.model.FeatureEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FeatureListQuery implements Callable<Object> {
    public final FeatureDaoImpl dao;
    public final i1.p_2 sql;

    public FeatureListQuery(FeatureDaoImpl featureDaoImpl, i1.p_2 roomSQLiteQuery) {
        this.dao = featureDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is closed in the finally, even when a row fails to map.
        Cursor query = o5.a_2.h0(this.dao.__db, this.sql, false);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = o5.a_2.P(query, "mobileFeatureId");
            int columnIndexOrThrow2 = o5.a_2.P(query, "name");
            int columnIndexOrThrow3 = o5.a_2.P(query, "description");
            int columnIndexOrThrow4 = o5.a_2.P(query, "sortIndex");
            int columnIndexOrThrow5 = o5.a_2.P(query, "imageUrl");
            int columnIndexOrThrow6 = o5.a_2.P(query, "darkImageUrl");
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // FeatureEntity takes mobileFeatureId and sortIndex first, then the four text
                // columns, which is not the table's column order. The two integers have no null
                // check, so a NULL becomes 0.
                arrayList.add(new FeatureEntity(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
        } finally {
            query.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.sql.f();
    }
}

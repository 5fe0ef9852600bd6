/*
 * Reads every row of the features query into FeatureEntity objects for the Flow built in
 * FeatureDaoImpl.observeChanges, which calls it again each time the table changes. The same
 * RoomSQLiteQuery is reused across those calls, so it is released in finalize rather than after
 * each read, while each read closes its own cursor.
 */
package app.database;

import android.database.Cursor;

import app.model.FeatureEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FeatureListQuery implements Callable<Object> {
    public final FeatureDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sql;

    public FeatureListQuery(FeatureDaoImpl featureDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = featureDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.__db, this.sql, false);
        ArrayList arrayList;
        try {
            // Each lookup throws if the column name is absent, so a schema mismatch fails before
            // any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "mobileFeatureId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sortIndex");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "darkImageUrl");
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes mobileFeatureId and sortIndex first, which differs from
                // the column order; the four string columns turn NULL into null.
                arrayList.add(new FeatureEntity(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
        } finally {
            query.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.sql.release();
    }
}

package app.database;

import java.util.ArrayList;

import i1.RoomDatabase;
import i1.RoomSQLiteQuery;
import i1.t_2;
import kotlinx.coroutines.flow.s0_2;
import m1.f_2;

/**
 * Store over the MailSettings table. The insert adapter and update query are built once and reused
 * by every write.
 */
@SuppressWarnings("unchecked")
public final class MailSettingsDaoImpl implements SettingsStore {
    public final RoomDatabase database;
    public final SubscriptionUpdateQuery updateQuery;
    public final SettingsInsertAdapter insertAdapter;

    public MailSettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SettingsInsertAdapter(database);
        this.updateQuery = new SubscriptionUpdateQuery(database);
    }

    @Override
    public s0_2 observeSettings() {
        String sql = "SELECT * FROM MailSettings";
        RoomSQLiteQuery statement = RoomSQLiteQuery.e(sql, 0);
        String[] tables = new String[]{"MailSettings"};
        MailSettingsLoader loader = new MailSettingsLoader(this, statement);
        // The statement takes no parameters. MailSettings is the only table listed because it is
        // the only table the SELECT reads.
        final s0_2 result = o5.a_2.x(database, false, tables, loader);
        return result;
    }

    @Override
    public void setFlag(String id, boolean check) {
        RoomDatabase db = database;
        db.b();

        t_2 query = updateQuery;
        f_2 statement = query.a();
        // The flag is stored as 1 or 0. A null id is bound as SQL NULL, and id=NULL matches
        // nothing, so no row is updated.
        int state = check ? 1 : 0;
        statement.D(1, (long) state);
        if (id == null) {
            statement.d0(2);
        } else {
            statement.J(id, 2);
        }

        db.c();
        // If o() throws, n() is skipped, but k() still runs and the statement is still handed back
        // to the query.
        try {
            statement.o();
            db.n();
        } finally {
            db.k();
            query.c(statement);
        }
    }

    @Override
    public void saveSettings(ArrayList milestones) {
        RoomDatabase db = database;
        db.b();
        db.c();
        try {
            // The whole list is written in one call. A row that conflicts on a unique key replaces
            // the stored row instead of failing.
            insertAdapter.g(milestones);
            db.n();
        } finally {
            db.k();
        }
    }
}

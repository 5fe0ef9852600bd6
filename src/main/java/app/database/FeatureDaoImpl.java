package app.database;

import java.util.ArrayList;

public final class FeatureDaoImpl implements SyncStore {
    public final i1.n __db;
    public final FeatureInsertAdapter __insertAdapterOfSave;
    public final FeatureDeleteAllStatement __preparedStmtOfDeleteAll;

    public FeatureDaoImpl(i1.n roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfSave = new FeatureInsertAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new FeatureDeleteAllStatement(roomDatabase);
    }

    @Override
    public final kotlinx.coroutines.flow.s0_2 observeChanges() {
        // SQLite compares table names without regard to case, so this reads the same table that
        // FeatureInsertAdapter writes as `Features`.
        i1.p_2 query = i1.p_2.e("SELECT * FROM features", 0);
        return o5.a_2.x(this.__db, false, new String[]{"features"}, new FeatureListQuery(this, query));
    }

    @Override
    public final void clear() {
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        i1.t_2 deleteAllStatement = this.__preparedStmtOfDeleteAll;
        m1.f_2 statement = deleteAllStatement.a();
        // The statement is taken before the try. It is handed back through c() in the finally,
        // after k(), on every path.
        roomDatabase.c();
        try {
            statement.o();
            roomDatabase.n();
        } finally {
            roomDatabase.k();
            deleteAllStatement.c(statement);
        }
    }

    @Override
    public final void saveAll(ArrayList data) {
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        // The whole list is written between c() and n(). If any row throws, n() is skipped for all
        // rows, and k() still runs.
        roomDatabase.c();
        try {
            this.__insertAdapterOfSave.g(data);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }
}

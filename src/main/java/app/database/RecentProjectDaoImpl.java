package app.database;

import app.model.ProjectTimestamp;

import java.util.ArrayList;

public final class RecentProjectDaoImpl extends StoreBase {
    public final i1.n __db;
    public final RecentProjectIgnoreAdapter __insertIgnoreAdapterOfProjectTimestamp;
    public final RecentProjectUpdateAdapter __updateAdapterOfProjectTimestamp;

    public RecentProjectDaoImpl(i1.n roomDatabase) {
        this.__db = roomDatabase;
        new RecentProjectReplaceAdapter(roomDatabase);
        this.__insertIgnoreAdapterOfProjectTimestamp = new RecentProjectIgnoreAdapter(roomDatabase);
        new RecentProjectDeleteStatement(roomDatabase);
        this.__updateAdapterOfProjectTimestamp = new RecentProjectUpdateAdapter(roomDatabase);
    }

    @Override
    public final long insertAndReturnId(Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        roomDatabase.c();
        long id;
        try {
            RecentProjectIgnoreAdapter insertAdapter = this.__insertIgnoreAdapterOfProjectTimestamp;
            m1.f_2 statement = insertAdapter.a();
            try {
                insertAdapter.d(statement, projectTimestamp);
                id = statement.v0();
            } finally {
                insertAdapter.c(statement);
            }
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
        return id;
    }

    @Override
    public final qb.a_2 insertAllReturning(ArrayList arrayList) {
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        roomDatabase.c();
        qb.a_2 ids;
        try {
            // All rows go through one c()/n() bracket, so a throw on any row skips n() for the
            // whole list.
            ids = this.__insertIgnoreAdapterOfProjectTimestamp.i(arrayList);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
        return ids;
    }

    @Override
    public final void updateOne(Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.__updateAdapterOfProjectTimestamp.e(projectTimestamp);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final void updateAll(ArrayList arrayList) {
        i1.n roomDatabase = this.__db;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.__updateAdapterOfProjectTimestamp.f(arrayList);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final void deleteOne(Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        i1.n roomDatabase = this.__db;
        roomDatabase.c();
        try {
            // Row removal is left to StoreBase, inside the same c()/n()/k() bracket as the writes
            // above.
            super.deleteOne(projectTimestamp);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.s0_2 observeItems() {
        // Only rows whose project is 'active' count, and the limit of 2 applies after that filter.
        // Example: active rows at timestamps 300, 200 and 100 plus an inactive one at 400 give
        // 300, then 200. Both tables are listed because a change to projectState alone can alter
        // the result.
        i1.p_2 query = i1.p_2.e("SELECT RecentProjects.* FROM RecentProjects \n        INNER JOIN ProjectData ON ProjectData.projectId = RecentProjects.projectId \n        WHERE ProjectData.projectState = 'active'\n        ORDER BY timestamp DESC LIMIT 2", 0);
        return o5.a_2.x(this.__db, false, new String[]{"RecentProjects", "ProjectData"}, new RecentProjectListQuery(this, query));
    }
}

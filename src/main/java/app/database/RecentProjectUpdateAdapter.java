package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectUpdateAdapter extends i1.e_2 {
    public RecentProjectUpdateAdapter(i1.n roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `RecentProjects` SET `projectId` = ?,`timestamp` = ? WHERE `projectId` = ?";
    }

    @Override
    public final void d(m1.f_2 supportSQLiteStatement, Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        String projectId = projectTimestamp.projectId;
        if (projectId == null) {
            supportSQLiteStatement.d0(1);
        } else {
            supportSQLiteStatement.J(projectId, 1);
        }
        supportSQLiteStatement.D(2, projectTimestamp.timestamp);
        // projectId is bound again as the WHERE key, so the row keeps its key. A null key matches
        // no row, because NULL never equals anything in SQL.
        projectId = projectTimestamp.projectId;
        if (projectId == null) {
            supportSQLiteStatement.d0(3);
        } else {
            supportSQLiteStatement.J(projectId, 3);
        }
    }
}

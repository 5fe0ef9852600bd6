package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectDeleteStatement extends i1.e_2 {
    public RecentProjectDeleteStatement(i1.n roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `RecentProjects` WHERE `projectId` = ?";
    }

    @Override
    public final void d(m1.f_2 supportSQLiteStatement, Object obj) {
        // Only projectId is bound. The timestamp on the passed object plays no part in choosing
        // the row.
        String str = ((ProjectTimestamp) obj).projectId;
        if (str == null) {
            supportSQLiteStatement.d0(1);
        } else {
            supportSQLiteStatement.J(str, 1);
        }
    }
}

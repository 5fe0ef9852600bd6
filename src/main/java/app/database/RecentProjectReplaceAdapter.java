package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectReplaceAdapter extends i1.e_2 {
    public RecentProjectReplaceAdapter(i1.n roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String b() {
        // OR REPLACE: a row that clashes on a unique key is deleted and the new row is written, so
        // the stored timestamp is overwritten.
        return "INSERT OR REPLACE INTO `RecentProjects` (`projectId`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public final void d(m1.f_2 supportSQLiteStatement, Object obj) {
        ProjectTimestamp projectTimestamp = (ProjectTimestamp) obj;
        String projectId = projectTimestamp.projectId;
        // A null projectId is bound as SQL NULL.
        if (projectId == null) {
            supportSQLiteStatement.d0(1);
        } else {
            supportSQLiteStatement.J(projectId, 1);
        }
        supportSQLiteStatement.D(2, projectTimestamp.timestamp);
    }
}

package app.database;

import app.model.ProjectTimestamp;

public final class RecentProjectIgnoreAdapter extends i1.e_2 {
    public RecentProjectIgnoreAdapter(i1.n roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String b() {
        // OR IGNORE: a row that clashes on a unique key is dropped without an error, so the stored
        // timestamp stays as it was.
        return "INSERT OR IGNORE INTO `RecentProjects` (`projectId`,`timestamp`) VALUES (?,?)";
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
    }
}

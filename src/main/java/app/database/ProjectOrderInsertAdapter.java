package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectTaskCount;

/**
 * Stores a project's position: the ProjectTaskCount count field becomes sortOrder, and a
 * conflicting row is replaced.
 */
public final class ProjectOrderInsertAdapter extends e_2 {
    public ProjectOrderInsertAdapter(final n db) {
        super(db, 1);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `ProjectsOrder` (`projectId`,`sortOrder`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 statement,
            final Object o) {
        ProjectTaskCount value = (ProjectTaskCount) o;
        if (value.projectId == null) {
            statement.d0(1);
        } else {
            statement.J(value.projectId, 1);
        }
        statement.D(2, value.count);
    }
}

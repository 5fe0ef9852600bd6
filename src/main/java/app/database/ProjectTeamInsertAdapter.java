package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectCounter;

/**
 * Writes one team membership row; the ProjectCounter count field is bound as the userId.
 */
public final class ProjectTeamInsertAdapter extends e_2 {
    public ProjectTeamInsertAdapter(final n db) {
        super(db, 1);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `ProjectTeams` (`projectId`,`userId`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 statement, final Object o) {
        ProjectCounter value = (ProjectCounter) o;
        if (value.projectId == null) {
            statement.d0(1);
        } else {
            statement.J(value.projectId, 1);
        }
        statement.D(2, value.count);
    }
}

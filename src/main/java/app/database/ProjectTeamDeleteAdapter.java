package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectCounter;

/**
 * Deletes one membership; projectId and userId (the count field) must both match exactly.
 */
public final class ProjectTeamDeleteAdapter extends e_2 {
    public ProjectTeamDeleteAdapter(final n db) {
        super(db, 0);
    }

    @Override
    public String b() {
        return "DELETE FROM `ProjectTeams` WHERE `projectId` = ? AND `userId` = ?";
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

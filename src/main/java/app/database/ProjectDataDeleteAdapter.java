package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectEntity;

/**
 * Hard-deletes one ProjectData row by exact projectId. Only the entity's id is bound.
 */
public final class ProjectDataDeleteAdapter extends e_2 {
    public ProjectDataDeleteAdapter(final n db) {
        super(db, 0);
    }

    @Override
    public String b() {
        return "DELETE FROM `ProjectData` WHERE `projectId` = ?";
    }

    @Override
    public void d(final f_2 statement, final Object o) {
        ProjectEntity value = (ProjectEntity) o;
        if (value.projectId == null) {
            statement.d0(1);
        } else {
            statement.J(value.projectId, 1);
        }
    }
}

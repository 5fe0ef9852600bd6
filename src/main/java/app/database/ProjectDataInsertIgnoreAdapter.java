package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectEntity;

/**
 * Binds the same way as ProjectDataInsertAdapter, but a row with a conflicting key is skipped and
 * the existing one kept.
 */
public final class ProjectDataInsertIgnoreAdapter extends e_2 {
    public ProjectDataInsertIgnoreAdapter(final n db) {
        super(db, 1);
    }

    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `ProjectData` (`projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`projectState`,`color`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(final f_2 statement, final Object o) {
        ProjectEntity value = (ProjectEntity) o;
        if (value.projectId == null) {
            statement.d0(1);
        } else {
            statement.J(value.projectId, 1);
        }
        if (value.name == null) {
            statement.d0(2);
        } else {
            statement.J(value.name, 2);
        }
        if (value.description == null) {
            statement.d0(3);
        } else {
            statement.J(value.description, 3);
        }
        statement.D(4, value.ownerId);
        if (value.defaultView == null) {
            statement.d0(5);
        } else {
            statement.J(value.defaultView, 5);
        }
        // showDone is stored as 1 or 0, matching the replacing adapter.
        statement.D(6, value.showDone ? 1L : 0L);
        if (value.projectState == null) {
            statement.d0(7);
        } else {
            statement.J(value.projectState, 7);
        }
        if (value.color == null) {
            statement.d0(8);
        } else {
            statement.J(value.color, 8);
        }
    }
}

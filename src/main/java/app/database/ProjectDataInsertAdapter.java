package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectEntity;

/**
 * Binds a ProjectEntity to the eight parameters in column order. A conflicting projectId replaces
 * the whole existing row.
 */
public final class ProjectDataInsertAdapter extends e_2 {
    public ProjectDataInsertAdapter(final n db) {
        super(db, 1);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `ProjectData` (`projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`projectState`,`color`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(final f_2 statement, final Object o) {
        ProjectEntity value = (ProjectEntity) o;
        // Null text fields bind SQL NULL.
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
        // showDone is stored as 1 or 0, and readers treat any nonzero value as true.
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

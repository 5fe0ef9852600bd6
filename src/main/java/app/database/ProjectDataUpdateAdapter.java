package app.database;

import i1.e_2;
import i1.n;
import m1.f_2;
import app.model.ProjectEntity;

/**
 * Rewrites all eight columns of the row found by projectId. The id is bound twice, as parameter 1
 * in SET and parameter 9 in WHERE. It therefore stays the same, so this adapter cannot change a
 * project's id.
 */
public final class ProjectDataUpdateAdapter extends e_2 {
    public ProjectDataUpdateAdapter(final n db) {
        super(db, 0);
    }

    @Override
    public String b() {
        return "UPDATE OR ABORT `ProjectData` SET `projectId` = ?,`name` = ?,`description` = ?,`ownerId` = ?,`defaultView` = ?,`showDone` = ?,`projectState` = ?,`color` = ? WHERE `projectId` = ?";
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
        // Parameter 9 selects the row, and a null id matches none.
        if (value.projectId == null) {
            statement.d0(9);
        } else {
            statement.J(value.projectId, 9);
        }
    }
}

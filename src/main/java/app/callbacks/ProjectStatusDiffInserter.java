package app.callbacks;

import entity.ProjectStatusDiff;

import i1.RoomDatabase;
import i1.e_2;

import m1.f_2;

/**
 * Binds one ProjectStatusDiff to the INSERT below. Indices start at 1 and follow the column list.
 */
public final class ProjectStatusDiffInserter extends e_2 {
    public ProjectStatusDiffInserter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // OR ABORT fails the statement on a constraint conflict instead of replacing the stored
        // row.
        return "INSERT OR ABORT INTO `ProjectStatusDiffs` (`uuid`,`timestamp`,`action`,`id`,`projectId`,`name`,`sortIndex`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final ProjectStatusDiff value = (ProjectStatusDiff) entity;
        if (value.uuid == null) {
            statement.d0(1);
        } else {
            statement.J(value.uuid, 1);
        }
        statement.D(2, value.timestamp);
        if (value.action == null) {
            statement.d0(3);
        } else {
            statement.J(value.action, 3);
        }
        if (value.id == null) {
            statement.d0(4);
        } else {
            // J takes (value, index) while D takes (index, value). Keep that order when adding
            // columns.
            statement.J(value.id, 4);
        }
        if (value.projectId == null) {
            statement.d0(5);
        } else {
            statement.J(value.projectId, 5);
        }
        if (value.name == null) {
            statement.d0(6);
        } else {
            statement.J(value.name, 6);
        }
        if (value.sortIndex == null) {
            statement.d0(7);
        } else {
            // sortIndex is bound as a number, not as text, matching the getInt read in
            // ProjectStatusDiffDaoImpl.
            statement.D(7, value.sortIndex);
        }
    }
}

package app.callbacks;

import entity.ChecklistDataDiff;

import i1.RoomDatabase;
import i1.e_2;

import m1.f_2;

/**
 * Binds one ChecklistDataDiff to the INSERT below. Each bind index must match its column's
 * position in that list, starting at 1.
 */
public final class ChecklistDiffInserter extends e_2 {
    public ChecklistDiffInserter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // OR ABORT makes a constraint conflict fail this statement with an error rather than
        // replace the stored row.
        return "INSERT OR ABORT INTO `ChecklistDataDiffs` (`uuid`,`timestamp`,`action`,`projectId`,`taskId`,`checklistId`,`name`,`isDone`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final ChecklistDataDiff value = (ChecklistDataDiff) entity;
        if (value.uuid == null) {
            statement.d0(1);
        } else {
            // J takes (value, index) while D takes (index, value). Keep each call's argument order
            // when adding columns.
            statement.J(value.uuid, 1);
        }
        statement.D(2, value.timestamp);
        if (value.action == null) {
            statement.d0(3);
        } else {
            statement.J(value.action, 3);
        }
        if (value.projectId == null) {
            statement.d0(4);
        } else {
            statement.J(value.projectId, 4);
        }
        if (value.taskId == null) {
            statement.d0(5);
        } else {
            statement.J(value.taskId, 5);
        }
        if (value.checklistId == null) {
            statement.d0(6);
        } else {
            statement.J(value.checklistId, 6);
        }
        if (value.name == null) {
            statement.d0(7);
        } else {
            statement.J(value.name, 7);
        }
        final Integer _tmp;
        if (value.isDone == null) {
            _tmp = null;
        } else {
            // true is written as 1 and false as 0. null is kept so getItems can read it back as
            // null.
            _tmp = value.isDone ? 1 : 0;
        }
        if (_tmp == null) {
            statement.d0(8);
        } else {
            statement.D(8, _tmp);
        }
    }
}

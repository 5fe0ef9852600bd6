/*
 * Turns a ChecklistDataDiff into one ChecklistDataDiffs row: the insert text names eight columns,
 * and bind fills the matching placeholders by position from the entity's fields.
 */
package app.callbacks;

import diffs.ChecklistDataDiff;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChecklistDiffInserter extends EntityInsertionAdapter {
    public ChecklistDiffInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement; placeholder
        // order here must match the indexes used in bind.
        return "INSERT OR ABORT INTO `ChecklistDataDiffs` (`uuid`,`timestamp`,`action`,`projectId`,`taskId`,`checklistId`,`name`,`isDone`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Entities arrive as Object; anything other than a ChecklistDataDiff fails this cast with
        // ClassCastException.
        final ChecklistDataDiff value = (ChecklistDataDiff) entity;
        if (value.uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.uuid);
        }
        // timestamp is a primitive field, so it is always bound as a number, never as NULL.
        statement.bindLong(2, value.timestamp);
        if (value.action == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.action);
        }
        if (value.projectId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.projectId);
        }
        if (value.taskId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.taskId);
        }
        if (value.checklistId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.checklistId);
        }
        if (value.name == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.name);
        }
        final Integer _tmp;
        if (value.isDone == null) {
            _tmp = null;
        } else {
            // A null flag stays NULL; true is stored as 1 and false as 0, the same mapping the
            // reader reverses.
            _tmp = value.isDone ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmp);
        }
    }
}

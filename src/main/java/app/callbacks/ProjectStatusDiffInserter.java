/*
 * Turns a ProjectStatusDiff into one ProjectStatusDiffs row by binding its seven fields to the
 * placeholders in column order, binding NULL for absent values.
 */
package app.callbacks;

import diffs.ProjectStatusDiff;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectStatusDiffInserter extends EntityInsertionAdapter {
    public ProjectStatusDiffInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement; the placeholder
        // order must match the indexes in bind.
        return "INSERT OR ABORT INTO `ProjectStatusDiffs` (`uuid`,`timestamp`,`action`,`id`,`projectId`,`name`,`sortIndex`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Entities arrive as Object; anything other than a ProjectStatusDiff fails this cast with
        // ClassCastException.
        final ProjectStatusDiff value = (ProjectStatusDiff) entity;
        if (value.uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.uuid);
        }
        // timestamp is a primitive field, so it is always bound as a number and never as NULL.
        statement.bindLong(2, value.timestamp);
        if (value.action == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.action);
        }
        if (value.id == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.id);
        }
        if (value.projectId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.projectId);
        }
        if (value.name == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.name);
        }
        if (value.sortIndex == null) {
            statement.bindNull(7);
        } else {
            // sortIndex is an Integer, bound as a long; widening keeps the value unchanged.
            statement.bindLong(7, value.sortIndex);
        }
    }
}

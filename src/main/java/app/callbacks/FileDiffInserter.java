/*
 * Turns a FileDataDiff into one FileDataDiffs row: the insert names nine columns, and bind copies
 * each entity field into the placeholder at the same position, binding NULL for absent values.
 */
package app.callbacks;

import diffs.FileDataDiff;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileDiffInserter extends EntityInsertionAdapter {
    public FileDiffInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement; the placeholder
        // order must match the indexes in bind.
        return "INSERT OR ABORT INTO `FileDataDiffs` (`uuid`,`timestamp`,`action`,`fileId`,`taskId`,`documentId`,`name`,`url`,`isLink`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Entities arrive as Object; passing anything but a FileDataDiff fails this cast with
        // ClassCastException.
        final FileDataDiff value = (FileDataDiff) entity;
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
        if (value.fileId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.fileId);
        }
        if (value.taskId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.taskId);
        }
        if (value.documentId == null) {
            statement.bindNull(6);
        } else {
            // documentId is an Integer, bound as a long; widening keeps the value unchanged.
            statement.bindLong(6, value.documentId);
        }
        if (value.name == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.name);
        }
        if (value.url == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.url);
        }
        final Integer _tmp;
        if (value.isLink == null) {
            _tmp = null;
        } else {
            // A null flag stays NULL; true is written as 1 and false as 0, which the reader maps
            // back.
            _tmp = value.isLink ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmp);
        }
    }
}

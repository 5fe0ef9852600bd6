package app.callbacks;

import entity.FileDataDiff;

import i1.RoomDatabase;
import i1.e_2;

import m1.f_2;

/**
 * Binds one FileDataDiff to the INSERT below. Bind indices start at 1 and follow the column list
 * order.
 */
public final class FileDiffInserter extends e_2 {
    public FileDiffInserter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // OR ABORT fails the statement with an error on a constraint conflict instead of replacing
        // the stored row.
        return "INSERT OR ABORT INTO `FileDataDiffs` (`uuid`,`timestamp`,`action`,`fileId`,`taskId`,`documentId`,`name`,`url`,`isLink`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final FileDataDiff value = (FileDataDiff) entity;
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
        if (value.fileId == null) {
            statement.d0(4);
        } else {
            statement.J(value.fileId, 4);
        }
        if (value.taskId == null) {
            statement.d0(5);
        } else {
            statement.J(value.taskId, 5);
        }
        if (value.documentId == null) {
            statement.d0(6);
        } else {
            // documentId is bound as a number with D, not as text, matching the getInt read in
            // FileDiffDaoImpl.
            statement.D(6, value.documentId);
        }
        if (value.name == null) {
            statement.d0(7);
        } else {
            statement.J(value.name, 7);
        }
        if (value.url == null) {
            statement.d0(8);
        } else {
            statement.J(value.url, 8);
        }
        final Integer _tmp;
        if (value.isLink == null) {
            _tmp = null;
        } else {
            // true is written as 1 and false as 0. null is kept so the reader can return null
            // again.
            _tmp = value.isLink ? 1 : 0;
        }
        if (_tmp == null) {
            statement.d0(9);
        } else {
            statement.D(9, _tmp);
        }
    }
}

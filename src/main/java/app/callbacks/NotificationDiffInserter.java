package app.callbacks;

import entity.NotificationDataDiff;

import i1.RoomDatabase;
import i1.e_2;

import m1.f_2;

/**
 * Binds one NotificationDataDiff to the INSERT below. Indices start at 1 and follow the column
 * list.
 */
public final class NotificationDiffInserter extends e_2 {
    public NotificationDiffInserter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // OR ABORT fails on a constraint conflict instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `NotificationDataDiffs` (`uuid`,`timestamp`,`action`,`notificationId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final NotificationDataDiff value = (NotificationDataDiff) entity;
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
        if (value.notificationId == null) {
            statement.d0(4);
        } else {
            // J takes (value, index) while D takes (index, value). Keep that order when adding
            // columns.
            statement.J(value.notificationId, 4);
        }
    }
}

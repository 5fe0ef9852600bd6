/*
 * Turns a NotificationDataDiff into one NotificationDataDiffs row by binding its four fields, in
 * the insert's column order, to the placeholders.
 */
package app.callbacks;

import diffs.NotificationDataDiff;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationDiffInserter extends EntityInsertionAdapter {
    public NotificationDiffInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement; the placeholder
        // order must match the indexes in bind.
        return "INSERT OR ABORT INTO `NotificationDataDiffs` (`uuid`,`timestamp`,`action`,`notificationId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final NotificationDataDiff value = (NotificationDataDiff) entity;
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
        if (value.notificationId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.notificationId);
        }
    }
}

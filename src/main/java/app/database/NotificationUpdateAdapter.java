/*
 * Binds a NotificationEntity to an UPDATE OR ABORT that rewrites all seven columns of the
 * Notifications row keyed by that entity's notificationId. Placeholders 1 to 7 carry the new
 * values and placeholder 8 carries the WHERE key. Both the new notificationId and the key come
 * from the same field, so a row is updated in place and never gets a different key. OR ABORT stops
 * the statement when a constraint is violated.
 */
package app.database;

import app.model.NotificationEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Notifications` SET `notificationId` = ?,`createDateTime` = ?,`projectId` = ?,`taskId` = ?,`description` = ?,`link` = ?,`isRead` = ? WHERE `notificationId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final Long createDateTime;
        final NotificationEntity entity2;
        String notificationId;
        String projectId;
        String taskId;
        String description;
        String link;
        entity2 = (NotificationEntity)entity;
        notificationId = entity2.notificationId;
        if (notificationId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, notificationId);
        }
        createDateTime = entity2.createDateTime;
        if (createDateTime == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindLong(2, createDateTime);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, projectId);
        }
        taskId = entity2.taskId;
        if (taskId == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, taskId);
        }
        description = entity2.description;
        if (description == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, description);
        }
        link = entity2.link;
        if (link == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, link);
        }
        // isRead becomes 1 or 0, as in the insert adapter.
        statement.bindLong(7, (long)(entity2.isRead ? 1 : 0));
        // key for the WHERE clause
        final String keyNotificationId = entity2.notificationId;
        // A null key binds NULL, and WHERE notificationId = NULL matches no row, so such an update
        // changes nothing.
        if (keyNotificationId == null) {
            statement.bindNull(8);
            return;
        }
        statement.bindString(8, keyNotificationId);
    }
    
    public NotificationUpdateAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

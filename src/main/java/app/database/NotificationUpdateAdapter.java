package app.database;

import app.model.NotificationEntity;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Updates one notification matched by notificationId. UPDATE OR ABORT undoes the statement on a
 * constraint failure.
 */
public final class NotificationUpdateAdapter extends e_2
{
    @Override
    public final String b() {
        return "UPDATE OR ABORT `Notifications` SET `notificationId` = ?,`createDateTime` = ?,`projectId` = ?,`taskId` = ?,`description` = ?,`link` = ?,`isRead` = ? WHERE `notificationId` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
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
            statement.d0(1);
        }
        else {
            statement.J(notificationId, 1);
        }
        createDateTime = entity2.createDateTime;
        if (createDateTime == null) {
            statement.d0(2);
        }
        else {
            statement.D(2, createDateTime);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.d0(3);
        }
        else {
            statement.J(projectId, 3);
        }
        taskId = entity2.taskId;
        if (taskId == null) {
            statement.d0(4);
        }
        else {
            statement.J(taskId, 4);
        }
        description = entity2.description;
        if (description == null) {
            statement.d0(5);
        }
        else {
            statement.J(description, 5);
        }
        link = entity2.link;
        if (link == null) {
            statement.d0(6);
        }
        else {
            statement.J(link, 6);
        }
        // isRead is stored as 1 for true and 0 for false.
        statement.D(7, (long)(entity2.isRead ? 1 : 0));
        // key for the WHERE clause
        final String keyNotificationId = entity2.notificationId;
        if (keyNotificationId == null) {
            statement.d0(8);
            return;
        }
        statement.J(keyNotificationId, 8);
    }
    
    public NotificationUpdateAdapter(final n roomDatabase) {
        super(roomDatabase, 0);
    }
}

package app.database;

import app.model.NotificationEntity;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Writes a NotificationEntity. A row that conflicts on a unique key is replaced, which is how
 * insertAll refreshes existing notifications.
 */
public final class NotificationInsertAdapter extends e_2
{
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Notifications` (`notificationId`,`createDateTime`,`projectId`,`taskId`,`description`,`link`,`isRead`) VALUES (?,?,?,?,?,?,?)";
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
        // isRead is stored as 1 or 0, the values the unread and read queries compare against.
        statement.D(7, (long)(entity2.isRead ? 1 : 0));
    }
    
    public NotificationInsertAdapter(final n roomDatabase) {
        super(roomDatabase, 1);
    }
}

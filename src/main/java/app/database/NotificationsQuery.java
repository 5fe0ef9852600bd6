/*
 * Maps the result of a prepared Notifications query into a list of NotificationEntity, one per
 * row, in the order the query returns them. NotificationDao_Impl passes this object to
 * CoroutinesRoom.createFlow, which calls call again whenever the table changes, so the same
 * RoomSQLiteQuery is reused on every run. Each call opens its own cursor and closes it. The query
 * itself is released only in finalize.
 */
package app.database;

import android.database.Cursor;
import app.model.NotificationEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationsQuery implements Callable
{
    /**
     * Gives access to the DAO's RoomDatabase, on which each call runs the query.
     */
    public final NotificationDao_Impl dao;
    /**
     * Held for the life of this object; the DAO does not release it after building the flow.
     */
    public final RoomSQLiteQuery statement;
    
    public NotificationsQuery(final NotificationDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() throws Exception {
        final Cursor queryAllRows = androidx.room.util.DBUtil.query(dao.database, statement, false);
        try {
            // Indexes are looked up by name on every call; a missing column throws instead of
            // mapping the wrong data.
            int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "notificationId");
            int createDateTimeIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "createDateTime");
            int projectIdIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectId");
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "taskId");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "description");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "link");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(queryAllRows, "isRead");
            // Sized to the cursor's row count so that adding rows needs no regrowth.
            final ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>(queryAllRows.getCount());
            while (queryAllRows.moveToNext()) {
                String notificationId;
                if (queryAllRows.isNull(notificationIdIndex)) {
                    notificationId = null;
                }
                else {
                    notificationId = queryAllRows.getString(notificationIdIndex);
                }
                Long createDateTime;
                // The isNull check keeps a missing createDateTime as null rather than the 0 that
                // getLong gives.
                if (queryAllRows.isNull(createDateTimeIndex)) {
                    createDateTime = null;
                }
                else {
                    createDateTime = Long.valueOf(queryAllRows.getLong(createDateTimeIndex));
                }
                String projectId;
                if (queryAllRows.isNull(projectIdIndex)) {
                    projectId = null;
                }
                else {
                    projectId = queryAllRows.getString(projectIdIndex);
                }
                String taskId;
                if (queryAllRows.isNull(taskIdIndex)) {
                    taskId = null;
                }
                else {
                    taskId = queryAllRows.getString(taskIdIndex);
                }
                String description;
                if (queryAllRows.isNull(descriptionIndex)) {
                    description = null;
                }
                else {
                    description = queryAllRows.getString(descriptionIndex);
                }
                String link;
                if (queryAllRows.isNull(linkIndex)) {
                    link = null;
                }
                else {
                    link = queryAllRows.getString(linkIndex);
                }
                // A non-zero isRead becomes true, so a stored 1 maps to true and 0 to false.
                list.add(new NotificationEntity(notificationId, createDateTime, projectId, taskId, description, link, queryAllRows.getInt(isReadIndex) != 0));
            }
            return list;
        }
        finally {
            // Closing here frees the cursor even when mapping throws; the query stays held for the
            // next run.
            queryAllRows.close();
        }
    }
    
    /**
     * Returns the pooled query only when this callable is garbage-collected, after the flow can no
     * longer call it.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}

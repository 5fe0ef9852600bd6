/*
 * Binds a TaskEntity to an UPDATE OR ABORT that rewrites all fifteen columns of the ProjectTasks
 * row keyed by taskId. Placeholders 1 to 15 carry the new values, in the same order and with the
 * same null and type handling as the insert adapter. Placeholder 16 carries the WHERE key. The key
 * and the new taskId are read from the same field, so a task is updated in place and never
 * re-keyed. OR ABORT stops the statement when a constraint is violated.
 */
package app.database;

import app.model.TaskEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectTaskUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ProjectTasks` SET `taskId` = ?,`projectId` = ?,`name` = ?,`creationDate` = ?,`description` = ?,`projectStatusId` = ?,`teamId` = ?,`ownerId` = ?,`planDate` = ?,`factDate` = ?,`remindDate` = ?,`repeatType` = ?,`repeatRule` = ?,`factArrayDate` = ?,`isDeleted` = ? WHERE `taskId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final Long creationDate;
        final Integer teamId;
        final Long planDate;
        final Long factDate;
        final Long remindDate;
        final Integer repeatType;
        final String repeatRule;
        final TaskEntity entity2;
        String taskId;
        String projectId;
        String name;
        String description;
        String projectStatusId;
        // Any entity that is not a TaskEntity throws ClassCastException here.
        entity2 = (TaskEntity)entity;
        taskId = entity2.taskId;
        if (taskId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, taskId);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, projectId);
        }
        name = entity2.name;
        if (name == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, name);
        }
        creationDate = entity2.creationDate;
        if (creationDate == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindLong(4, creationDate);
        }
        description = entity2.description;
        if (description == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, description);
        }
        projectStatusId = entity2.projectStatusId;
        if (projectStatusId == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, projectStatusId);
        }
        teamId = entity2.teamId;
        if (teamId == null) {
            statement.bindNull(7);
        }
        else {
            // teamId is unboxed and widened to a long; a null teamId has already bound NULL.
            statement.bindLong(7, teamId.intValue());
        }
        // ownerId is bound as a number with no null branch.
        statement.bindLong(8, entity2.ownerId);
        planDate = entity2.planDate;
        if (planDate == null) {
            statement.bindNull(9);
        }
        else {
            // planDate, factDate and remindDate each bind NULL when absent, otherwise their long
            // value.
            statement.bindLong(9, planDate);
        }
        factDate = entity2.factDate;
        if (factDate == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindLong(10, factDate);
        }
        remindDate = entity2.remindDate;
        if (remindDate == null) {
            statement.bindNull(11);
        }
        else {
            statement.bindLong(11, remindDate);
        }
        repeatType = entity2.repeatType;
        if (repeatType == null) {
            statement.bindNull(12);
        }
        else {
            // repeatType is widened from int to long the same way as teamId.
            statement.bindLong(12, repeatType.intValue());
        }
        repeatRule = entity2.repeatRule;
        if (repeatRule == null) {
            statement.bindNull(13);
        }
        else {
            statement.bindString(13, repeatRule);
        }
        final String factArrayDate = entity2.factArrayDate;
        if (factArrayDate == null) {
            statement.bindNull(14);
        }
        else {
            // factArrayDate is stored as text.
            statement.bindString(14, factArrayDate);
        }
        // isDeleted is stored as 1 or 0, so an update can also clear or set the soft-delete flag.
        statement.bindLong(15, (long)(entity2.isDeleted ? 1 : 0));
        // key for the WHERE clause
        final String keyTaskId = entity2.taskId;
        // A null key binds NULL and matches no row, so the update changes nothing for such a task.
        if (keyTaskId == null) {
            statement.bindNull(16);
            return;
        }
        statement.bindString(16, keyTaskId);
    }
    
    public ProjectTaskUpdateAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

package app.database;

import app.model.TaskEntity;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Writes a TaskEntity into ProjectTasks. INSERT OR REPLACE removes a conflicting row and writes
 * this one, so saving the same task again overwrites it instead of failing.
 */
public final class ProjectTaskInsertAdapter extends e_2
{
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ProjectTasks` (`taskId`,`projectId`,`name`,`creationDate`,`description`,`projectStatusId`,`teamId`,`ownerId`,`planDate`,`factDate`,`remindDate`,`repeatType`,`repeatRule`,`factArrayDate`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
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
        entity2 = (TaskEntity)entity;
        taskId = entity2.taskId;
        if (taskId == null) {
            statement.d0(1);
        }
        else {
            statement.J(taskId, 1);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.d0(2);
        }
        else {
            statement.J(projectId, 2);
        }
        name = entity2.name;
        if (name == null) {
            statement.d0(3);
        }
        else {
            statement.J(name, 3);
        }
        creationDate = entity2.creationDate;
        if (creationDate == null) {
            statement.d0(4);
        }
        else {
            statement.D(4, creationDate);
        }
        description = entity2.description;
        if (description == null) {
            statement.d0(5);
        }
        else {
            statement.J(description, 5);
        }
        projectStatusId = entity2.projectStatusId;
        if (projectStatusId == null) {
            statement.d0(6);
        }
        else {
            statement.J(projectStatusId, 6);
        }
        teamId = entity2.teamId;
        if (teamId == null) {
            statement.d0(7);
        }
        else {
            // teamId and repeatType are boxed Integers. A null takes the other branch instead of
            // being unboxed, which would throw.
            statement.D(7, teamId.intValue());
        }
        // ownerId has no null branch, unlike the neighbouring fields.
        statement.D(8, entity2.ownerId);
        planDate = entity2.planDate;
        if (planDate == null) {
            statement.d0(9);
        }
        else {
            statement.D(9, planDate);
        }
        factDate = entity2.factDate;
        if (factDate == null) {
            statement.d0(10);
        }
        else {
            statement.D(10, factDate);
        }
        remindDate = entity2.remindDate;
        if (remindDate == null) {
            statement.d0(11);
        }
        else {
            statement.D(11, remindDate);
        }
        repeatType = entity2.repeatType;
        if (repeatType == null) {
            statement.d0(12);
        }
        else {
            statement.D(12, repeatType.intValue());
        }
        repeatRule = entity2.repeatRule;
        if (repeatRule == null) {
            statement.d0(13);
        }
        else {
            statement.J(repeatRule, 13);
        }
        final String factArrayDate = entity2.factArrayDate;
        if (factArrayDate == null) {
            statement.d0(14);
        }
        else {
            statement.J(factArrayDate, 14);
        }
        // isDeleted is stored as 1 or 0, the same value the soft-delete query sets to 1.
        statement.D(15, (long)(entity2.isDeleted ? 1 : 0));
    }
    
    public ProjectTaskInsertAdapter(final n roomDatabase) {
        super(roomDatabase, 1);
    }
}

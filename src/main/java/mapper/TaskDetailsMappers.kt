package mapper

import data.model.ProjectTaskDTO
import tasks.TaskDetails

/** The edited task back as the stored task, for saving a change with its old/new pair. */
fun TaskDetails.toDomain(): ProjectTaskDTO =
    ProjectTaskDTO(
        taskId, project.projectId, name, creationDate, description, projectStatusId, taskAssignee?.userId,
        taskOwner.userId, planDate, factDate, remindDate, isDeleted, repeatType.typeId, repeatRule,
        factArrayDate, checklist.mapNotNull { it.checklist },
    )

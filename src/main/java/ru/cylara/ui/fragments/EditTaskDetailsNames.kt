package ru.cylara.ui.fragments

import app.project.model.ProjectData
import app.project.model.UserDto
import tasks.TaskDetails

// The task editor reads the loaded task's fields by these names.

val TaskDetails.id: String
    get() = taskId

val TaskDetails.statusName: String
    get() = projectStatusId

val TaskDetails.status: UserDto
    get() = taskOwner

val TaskDetails.responsible: UserDto?
    get() = taskAssignee

val ProjectData.id: String
    get() = projectId

val UserDto.id: Int
    get() = userId

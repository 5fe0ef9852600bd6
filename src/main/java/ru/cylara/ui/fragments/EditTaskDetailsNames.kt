package ru.cylara.ui.fragments

import app.project.model.ProjectData
import app.project.model.UserDto
import tasks.TaskDetails

// The task editor reads the loaded task's fields by these names.

val TaskDetails.id: String
    get() = taskId

val ProjectData.id: String
    get() = projectId

val UserDto.id: Int
    get() = userId

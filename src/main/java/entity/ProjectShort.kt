package entity

import app.project.model.ProjectData

/** The task's project as the task editor shows it (its name and colour). */
fun ProjectShort(
    projectId: String,
    name: String,
    color: String?,
    ownerId: Int,
    defaultView: String,
    isArchived: Boolean,
    description: String,
): ProjectData = ProjectData(projectId, name, description, ownerId, defaultView, color = color)

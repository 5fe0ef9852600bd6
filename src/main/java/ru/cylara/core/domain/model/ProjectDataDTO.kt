package ru.cylara.core.domain.model

/** A project row as the drill-down list reads it (the stored project data). */
typealias ProjectDataDTO = app.project.model.ProjectData

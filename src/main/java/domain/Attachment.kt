package domain

/** A status (column) of the task's project, as the task editor offers them. */
typealias Attachment = data.model.ProjectColumnDTO

package data.model

/** The tasks dataset (columns, tasks, order, files, checklists). */
typealias ProjectTasks = app.sync2.ProjectTasksData

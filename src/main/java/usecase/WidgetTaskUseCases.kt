package usecase

/** A stored task by its id, under the package TasksWidgetProvider imports. */
typealias GetProjectTaskUseCase = app.database2.GetProjectTaskUseCase

/** Writes a changed task to the local database, under the package TasksWidgetProvider imports. */
typealias ChangeProjectTaskUseCase = usecases.ChangeProjectTaskUseCase

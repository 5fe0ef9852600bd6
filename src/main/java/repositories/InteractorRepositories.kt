package repositories

// The use cases the interactors (CreateProjectInteractorImpl, DeleteTaskInteractorImpl) take,
// under the names they import (the member names they call: interactors/InteractorNames.kt).

/** Saves the project order (SaveProjectsOrderUseCase). */
typealias ProjectRepository = usecases.SaveProjectsOrder

/** Saves a project (SaveProjectUseCase). */
typealias TeamRepository = usecases.TaskStatusUpdater

/** Makes and saves a project's default columns (CreateColumnUseCase). */
typealias ProjectFiles = usecases.ProjectColumnRepository

/** Adds a user to a project's team (AddUsersUseCase). */
typealias ChangeStore = usecases.ChangeStore

/** Marks a task deleted (DeleteTaskUseCase). */
typealias ProjectListRepository = usecases.ProjectListRepository

/** A project by its id (GetProjectUseCase). */
typealias ProjectDataSource = app.database2.ProjectDataSource

/** The local tasks (GetProjectsTasksUseCase). */
typealias CalendarRepository = usecases.CalendarRepository

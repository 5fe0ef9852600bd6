package app.data

/** The user's projects with their tasks (the DI gives GetProjectsUseCase). */
typealias ProjectDataSource = usecases.ProjectDataSource

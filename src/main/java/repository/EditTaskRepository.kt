package repository

/** The task editor's source of one task with its checklist, files and users. */
typealias EditTaskRepository = usecases.GetProjectTaskUseCase

package domain

/** The task change use case under the name the board and the task-sync handler import. */
typealias ChangeProjectTaskUseCase = usecases.ChangeProjectTaskUseCase

package app.domain

/** The task saver (usecases.ChangeProjectTaskUseCase) under the name the search screen imports. */
typealias ChangeProjectTaskUseCase = usecases.ChangeProjectTaskUseCase

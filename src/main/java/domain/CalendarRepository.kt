package domain

/** The tasks use case under the name the board and the task-sync handler import. */
typealias CalendarRepository = usecases.CalendarRepository

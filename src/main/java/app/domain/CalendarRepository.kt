package app.domain

/** The task store (usecases.CalendarRepository) under the name the search screen imports. */
typealias CalendarRepository = usecases.CalendarRepository

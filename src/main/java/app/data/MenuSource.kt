package app.data

/** The order of the user's projects in the sidebar (the DI gives SaveProjectsOrderUseCase). */
typealias MenuSource = usecases.SaveProjectsOrder

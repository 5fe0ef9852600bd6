package remote

/** The user's premium state, which sets the largest file that may be uploaded. */
typealias TariffRepository = app.files.UpdatesRepository

package app.project.model

/** The end of the premium period, in milliseconds (the name the screens read). */
val ProjectInfo.expiresAt: Long?
    get() = expirationDate

/** The premium plan the user has (the name the screens read). */
val ProjectInfo.tariff: String?
    get() = premiumStatus

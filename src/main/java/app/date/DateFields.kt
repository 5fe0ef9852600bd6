package app.date

/** A calendar day of the tracker's week (ThreeTen backport). */
typealias DateFields = org.threeten.bp.LocalDate

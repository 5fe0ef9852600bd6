package time

/** A calendar day (ThreeTen backport): the days of a tracker row. */
typealias DateFields = org.threeten.bp.LocalDate

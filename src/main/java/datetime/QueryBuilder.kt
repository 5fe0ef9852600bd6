package datetime

/** The zoned date-time the week filters take (ThreeTen backport). */
typealias QueryBuilder = org.threeten.bp.ZonedDateTime

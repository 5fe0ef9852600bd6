package time

/** The local date-time of task dates (ThreeTen backport). */
typealias DateTime = org.threeten.bp.LocalDateTime

package app.date

/** A day of the week (ThreeTen backport): the tracker's week starts on one. */
typealias SortDirection = org.threeten.bp.DayOfWeek

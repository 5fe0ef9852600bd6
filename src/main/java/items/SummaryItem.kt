package items

/** A summary row of the dashboard: a counter with its name. */
data class SummaryItem(val id: String, val name: String, val value: Int)

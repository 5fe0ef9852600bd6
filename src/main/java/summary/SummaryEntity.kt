package summary

/** A stored summary counter, mapped to its row by SharedHelpers.toSummaryModel. */
data class SummaryEntity(val id: String, val name: String, val value: Int)

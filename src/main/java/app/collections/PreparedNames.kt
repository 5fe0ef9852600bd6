package app.collections

/** Task names as entered, one a line: each trimmed, blank ones left out. */
fun List<String>?.prepared(): List<String> = orEmpty().map { it.trim() }.filter { it.isNotEmpty() }

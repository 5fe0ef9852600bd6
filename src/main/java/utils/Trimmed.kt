package utils

import app.ui2.trimEnd

/** The text without leading and trailing whitespace. */
fun String.trimmed(): String = trimEnd()

package utils

import util.dpToPxRounded

/** This many dp in whole pixels, at the screen's density (the board's column widths). */
fun Int.dpToPx(): Int = dpToPxRounded(this)

package util

/** [dpToPxFloat] as an extension on the dp value (the drag callback's 24.dpToPxFloat()). */
fun Int.dpToPxFloat(): Float = dpToPxFloat(this)

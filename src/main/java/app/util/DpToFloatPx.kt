package app.util

/** [dp] density-independent pixels in pixels. */
fun dpToFloatPx(dp: Int): Float = util.dpToPxFloat(dp)

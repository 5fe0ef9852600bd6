package util

/** [dp] in pixels of this screen, under the name the views call it by. */
fun dpToFloatPx(dp: Int): Float = dpToPxFloat(dp)

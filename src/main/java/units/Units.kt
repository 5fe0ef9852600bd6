package units

import util.dpToPxFloat

/** [dp] density-independent pixels in pixels of this screen. */
fun dpToPx(dp: Int): Float = dpToPxFloat(dp)

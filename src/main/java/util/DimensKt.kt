package util

import android.content.res.Resources
import kotlin.math.roundToInt

// Density-independent pixels to pixels, at the screen's density.
fun dpToPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

// The same, rounded to whole pixels.
fun dpToPxRounded(dp: Int): Int = dpToPxFloat(dp).roundToInt()

package util

import android.content.res.Resources

// Density-independent pixels to pixels, at the screen's density.
fun dpToPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

package app.items

import android.content.res.Resources

/** This many density-independent pixels in screen pixels. */
internal fun Int.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density

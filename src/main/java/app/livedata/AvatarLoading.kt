package app.livedata

import android.widget.ImageView
import images.loadCircleImage

/** Loads the user's photo at [url] into the view as a round avatar (placeholder when none). */
fun ImageView.loadAvatar(url: String?) = loadCircleImage(url)

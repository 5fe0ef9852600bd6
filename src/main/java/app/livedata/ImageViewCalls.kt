package app.livedata

import android.widget.ImageView
import app.images.loadImage

/** Loads the image at [url] into this view (app.images.loadImage). */
fun ImageView.loadImage(url: String?) = loadImage(this, url)

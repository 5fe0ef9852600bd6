package app.images

import android.widget.ImageView
import coil.load

/** Loads the picture at url into the view (Coil). */
fun loadImage(imageView: ImageView, url: String?) {
    imageView.load(url)
}

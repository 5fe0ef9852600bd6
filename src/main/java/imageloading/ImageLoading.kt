package imageloading

import android.widget.ImageView
import coil.load

/** Loads the image at [url] into this view with the app's Coil image loader. */
fun ImageView.loadUrl(url: String) {
    load(url)
}

package uiutils

import android.widget.ImageView
import images.loadCircleImage

/** Loads user photos into image views. */
object ImageLoader {
    fun load(imageView: ImageView, url: String?) = imageView.loadCircleImage(url)
}

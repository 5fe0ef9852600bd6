package images

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import ru.cylara.R

/** Loads a photo into the view, cropped to a circle; the placeholder stands while it loads or when there is none. */
fun ImageView.loadCircleImage(url: String?) {
    load(url) {
        placeholder(R.drawable.img_user_placeholder)
        error(R.drawable.img_user_placeholder)
        transformations(CircleCropTransformation())
    }
}

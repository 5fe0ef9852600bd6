/*
 * List row pairing a drawable icon resource with a type string and optional nullable text.
 */
package app.ui.items

import androidx.annotation.DrawableRes
import app.views.ListItem
import ru.cylara.R

class TextWithImageItem(
    @DrawableRes val iconResId: Int,
    val type: String,
    val text: String?,
) : ListItem {
    override val layoutRes get() = R.layout.item_text_with_image
}

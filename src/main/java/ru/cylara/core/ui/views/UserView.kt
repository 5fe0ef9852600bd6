/*
 * Compound view that shows a user's name and photo, inflated from view_user_with_photo into
 * itself. The init block reads the first name and image from XML attributes. The public setters
 * change the name or load a photo later, and setEnabled switches the text colour and photo tint
 * between the enabled and disabled looks.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import imageloading.loadUrl
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewUserWithPhotoBinding

class UserView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    private val disabledIconColor: Int =
        ContextCompat.getColor(context, R.color.contained_button_text_color_disabled)
    private val disabledTextColor: Int = ContextCompat.getColor(context, R.color.text_disabled)
    private val enabledTextColor: Int = ContextCompat.getColor(context, R.color.text_primary)

    /**
     * Binds to the children that inflate adds, so it must not be read before the init block's
     * inflate call.
     */
    private val binding: ViewUserWithPhotoBinding by viewBinding(ViewUserWithPhotoBinding::bind)

    init {
        inflate(context, R.layout.view_user_with_photo, this)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.UserView, 0, 0)
            // Indices follow the attribute order in the UserView styleable; a missing name becomes
            // empty and a missing image falls back to the placeholder.
            val userName = typedArray.getText(0) ?: ""
            val userImage = typedArray.getDrawable(1)
                ?: context.getDrawable(R.drawable.bg_user_placeholder)
            typedArray.recycle()

            binding.apply {
                name.text = userName
                name.isEnabled = isEnabled
                photo.setImageDrawable(userImage)
                if (!isEnabled) {
                    photo.setColorFilter(disabledIconColor, PorterDuff.Mode.MULTIPLY)
                }
            }
        }
    }

    // Only changes the look of the view; the enabled state itself stays untouched
    override fun setEnabled(enabled: Boolean) {
        binding.apply {
            if (enabled) {
                name.setTextColor(enabledTextColor)
                // A transparent colour filter leaves the pixels unchanged, which undoes the
                // multiply tint.
                photo.setColorFilter(0)
            } else {
                photo.setColorFilter(disabledIconColor, PorterDuff.Mode.MULTIPLY)
                name.setTextColor(disabledTextColor)
            }
        }
    }

    fun setName(text: String) {
        binding.name.text = text
    }

    fun setPhoto(url: String) {
        binding.photo.loadUrl(url)
    }

    fun setUserImage(@DrawableRes drawableId: Int) {
        binding.photo.load(drawableId)
    }
}

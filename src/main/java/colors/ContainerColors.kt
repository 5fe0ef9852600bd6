package colors

import adapter.LoaderStyle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import databinding.ProductItemBinding

/**
 * Colours a plan row: the card's background [containerColor] and its stroke [strokeColor], its
 * title, price and trial texts [textColor], and its price loader in the [loader] style's colour.
 */
fun ProductItemBinding.setContainerColor(
    @ColorRes containerColor: Int,
    @ColorRes strokeColor: Int,
    @ColorRes textColor: Int,
    loader: LoaderStyle
) {
    val context = root.context
    container.setCardBackgroundColor(ContextCompat.getColor(context, containerColor))
    container.strokeColor = ContextCompat.getColor(context, strokeColor)
    val text = ContextCompat.getColor(context, textColor)
    productTitle.setTextColor(text)
    productPrice.setTextColor(text)
    trialTitle.setTextColor(text)
    lottiePriceLoader.addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback(SimpleColorFilter(ContextCompat.getColor(context, loader.color)))
    )
}

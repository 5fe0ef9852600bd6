package databinding

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView

/**
 * The plan row's views (item_product_info) as its delegate (adapter.ProductItemDelegate) looks
 * them up: the card is both the root and the [container] the row's colours go to.
 */
class ProductItemBinding(
    private val rootView: MaterialCardView,
    @JvmField val lottiePriceLoader: LottieAnimationView,
    @JvmField val productPrice: TextView,
    @JvmField val productTitle: TextView,
    @JvmField val container: MaterialCardView,
    @JvmField val trialTitle: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView
}

/*
 * Takes a click callback and returns the creation-time setup for product cards. It looks up the
 * loader, price, title and trial views in that order, then builds a ProductItemBinding with the
 * MaterialCardView root. It attaches one click listener and registers productItemBinder for every
 * bind. A missing view throws an error that names its resource.
 */
package adapter

import android.widget.TextView
import app.premium.ProductInfoItem
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import databinding.ProductItemBinding
import ru.cylara.R
import views.ViewLookup

internal val ProductItemDelegate: ((String) -> Unit) -> (AdapterDelegateViewHolder<ProductInfoItem>.() -> Unit) = { listener ->
    delegate@{
        // Looks up the item views; the first missing one is reported by its resource name
        var missingId = R.id.lottiePriceLoader
        val lottiePriceLoader = ViewLookup.findChildViewById(itemView, R.id.lottiePriceLoader) as LottieAnimationView?
        if (lottiePriceLoader != null) {
            missingId = R.id.productPrice
            val productPrice = ViewLookup.findChildViewById(itemView, R.id.productPrice) as TextView?
            if (productPrice != null) {
                missingId = R.id.productTitle
                val productTitle = ViewLookup.findChildViewById(itemView, R.id.productTitle) as TextView?
                if (productTitle != null) {
                    // The card cast comes before the trialTitle lookup, so a root that is not a
                    // card fails with ClassCastException even if trialTitle exists.
                    val card = itemView as MaterialCardView
                    missingId = R.id.trialTitle
                    val trialTitle = ViewLookup.findChildViewById(itemView, R.id.trialTitle) as TextView?
                    if (trialTitle != null) {
                        val binding = ProductItemBinding(card, lottiePriceLoader, productPrice, productTitle, card, trialTitle)
                        // The listener is set once per view holder, not on each bind; the binder's
                        // isClickable decides whether it fires.
                        itemView.setOnClickListener(AdapterClickListener(listener, this, 0))
                        bind(productItemBinder(binding))
                        return@delegate
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

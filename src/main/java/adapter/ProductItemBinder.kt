/*
 * Produces the per-bind callback for a purchasable product card. Each bind sets the title and uses
 * the expired flag to choose between the price text and the Lottie loader. It also decides whether
 * the trial line appears and styles the container by product tier through setContainerColor.
 */
package adapter

import android.widget.TextView
import androidx.core.view.isVisible
import app.premium.ProductInfoItem
import app.premium.ProductTier
import colors.setContainerColor
import com.airbnb.lottie.LottieAnimationView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import databinding.ProductItemBinding
import ru.cylara.R

internal fun AdapterDelegateViewHolder<ProductInfoItem>.productItemBinder(binding: ProductItemBinding): (List<Any>) -> Unit =
        {
            with(binding) {
                productTitle.text = item.product.title
                itemView.apply {
                    // Expired items show their price and make the card clickable. Otherwise the
                    // loader is shown, the price is hidden and the card is not clickable. The
                    // delegate's setOnClickListener already made the view clickable at creation,
                    // so this per-bind assignment decides the final state.
                    when {
                        item.isExpired -> {
                            isClickable = true
                            (lottiePriceLoader as LottieAnimationView).isVisible = false
                            productPrice.isVisible = true
                            productPrice.text = item.price
                        }
                        else -> {
                            isClickable = false
                            (lottiePriceLoader as LottieAnimationView).isVisible = true
                            productPrice.isVisible = false
                        }
                    }
                }

                (trialTitle as TextView).run {
                    when {
                        // The trial text appears only when it is non-blank and the item is neither
                        // in trial nor purchased. For example, a purchased item that has trial
                        // text keeps the line hidden.
                        item.product.trialText.isNotBlank() && !item.isTrial && !item.isPurchased -> {
                            isVisible = true
                            text = item.product.trialText
                        }
                        else -> isVisible = false
                    }
                }

                // The twenty-for-free tiers pass their accent color first, along with the light
                // text color and the white loader. The other tiers pass the background color first
                // and a loader that matches their accent.
                when (item.product.tier) {
                    ProductTier.STANDARD ->
                        setContainerColor(R.color.background, R.color.colorPrimary, R.color.colorPrimary, LoaderStyle.BLUE_LOADER)
                    ProductTier.ULTIMATE ->
                        setContainerColor(R.color.background, R.color.colorGreen, R.color.colorGreen, LoaderStyle.GREEN_LOADER)
                    ProductTier.BUSINESS ->
                        setContainerColor(R.color.background, R.color.colorPurple, R.color.colorPurple, LoaderStyle.PURPLE_LOADER)
                    ProductTier.TWENTY_FOR_FREE ->
                        setContainerColor(R.color.colorPrimary, R.color.colorPrimary, R.color.text_color_light_static, LoaderStyle.WHITE_LOADER)
                    ProductTier.ULTIMATE_TWENTY_FOR_FREE ->
                        setContainerColor(R.color.colorGreen, R.color.colorGreen, R.color.text_color_light_static, LoaderStyle.WHITE_LOADER)
                    ProductTier.BUSINESS_TWENTY_FOR_FREE ->
                        setContainerColor(R.color.colorPurple, R.color.colorPurple, R.color.text_color_light_static, LoaderStyle.WHITE_LOADER)
                }
            }
        }

package premiumitems

import adapter.FeatureItemDelegate
import adapter.FeatureItemInflater
import adapter.FeatureItemMatcher
import adapter.PremiumActiveDelegate
import adapter.PremiumActiveInflater
import adapter.PremiumActiveMatcher
import adapter.ProductItemInflater
import adapter.ProductItemMatcher
import adapter.SectionItemInflater
import adapter.SectionItemMatcher
import adapter.clickableItemDelegate
import android.widget.TextView
import androidx.core.view.isVisible
import app.premium.PremiumActiveItem
import app.premium.PremiumFeatureItem
import app.premium.ProductInfoItem
import app.premium.RestorePurchaseItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/*
 * The rows of the premium screen's list, each from its layout and the matcher, inflater and
 * binder of package adapter (the plan row binds its own views: its binder is not in the build).
 */

/**
 * A plan on sale (item_product_info): its title, and its price once Google Play has answered; a
 * tap while the price shows asks to buy the plan by its product id.
 */
fun productInfoAdapterDelegate(onClick: (String) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<ProductInfoItem, Any>(R.layout.item_product_info, ProductItemMatcher, ProductItemInflater) {
        val title = findViewById<TextView>(R.id.productTitle)
        val price = findViewById<TextView>(R.id.productPrice)
        val trial = findViewById<TextView>(R.id.trialTitle)
        itemView.setOnClickListener { onClick(item.product.id) }
        bind {
            title.text = item.product.title
            trial.isVisible = false
            itemView.isClickable = item.isExpired
            price.isVisible = item.isExpired
            price.text = item.price
        }
    }

/** A premium feature (item_premium_feature). */
fun premiumFeatureAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<PremiumFeatureItem, Any>(R.layout.item_premium_feature, FeatureItemMatcher, FeatureItemInflater, FeatureItemDelegate)

/** The account's active premium (item_premium_active). */
fun premiumActiveAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<PremiumActiveItem, Any>(R.layout.item_premium_active, PremiumActiveMatcher, PremiumActiveInflater, PremiumActiveDelegate)

/** The restore-purchase row (item_restore_purchase); a tap calls onClick. */
fun restorePurchaseAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<RestorePurchaseItem, Any>(R.layout.item_restore_purchase, SectionItemMatcher, SectionItemInflater, clickableItemDelegate(onClick))

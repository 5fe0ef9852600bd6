package premiumitems

import adapter.FeatureItemDelegate
import adapter.FeatureItemInflater
import adapter.FeatureItemMatcher
import adapter.PremiumActiveDelegate
import adapter.PremiumActiveInflater
import adapter.PremiumActiveMatcher
import adapter.SectionItemInflater
import adapter.SectionItemMatcher
import adapter.clickableItemDelegate
import app.premium.PremiumActiveItem
import app.premium.PremiumFeatureItem
import app.premium.RestorePurchaseItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/*
 * The rows of the premium screen's list, each from its layout and the matcher, inflater and
 * binder of package adapter (the plan row is adapter.ProductItemDelegate, which PremiumFragment
 * joins itself).
 */

/** A premium feature (item_premium_feature). */
fun premiumFeatureAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<PremiumFeatureItem, Any>(R.layout.item_premium_feature, FeatureItemMatcher, FeatureItemInflater, FeatureItemDelegate)

/** The account's active premium (item_premium_active). */
fun premiumActiveAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<PremiumActiveItem, Any>(R.layout.item_premium_active, PremiumActiveMatcher, PremiumActiveInflater, PremiumActiveDelegate)

/** The restore-purchase row (item_restore_purchase); a tap calls onClick. */
fun restorePurchaseAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<RestorePurchaseItem, Any>(R.layout.item_restore_purchase, SectionItemMatcher, SectionItemInflater, clickableItemDelegate(onClick))

package app.premium

import app.views.ListItem
import ru.cylara.R

/**
 * Feature row; limit and usage are nullable, so either may be absent.
 */
class PremiumFeatureItem(
    val icon: Int,
    val title: Int,
    val text: Int?,
    val textBusiness: Int?
) : ListItem {
    // The same values under the names the row's binder reads.
    val titleRes get() = title
    val iconRes get() = icon
    val limit get() = text
    val usage get() = textBusiness

    /**
     * Getter returns the same layout resource on every call.
     */
    override val layoutRes: Int
        get() = R.layout.item_premium_feature
}

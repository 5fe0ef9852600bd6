package app.premium

import app.views.ListItem
import ru.cylara.R

/**
 * Feature row; limit and usage are nullable, so either may be absent.
 */
class PremiumFeatureItem(
    val titleRes: Int,
    val iconRes: Int,
    val limit: Int?,
    val usage: Int?
) : ListItem {
    /**
     * Getter returns the same layout resource on every call.
     */
    override val layoutRes: Int
        get() = R.layout.item_premium_feature
}

/*
 * Selects PremiumFeatureItem entries only and ignores the list and position arguments.
 */
package adapter

import app.premium.PremiumFeatureItem

internal val FeatureItemMatcher =
    { item: Any?, _: List<Any>, _: Int -> item is PremiumFeatureItem }

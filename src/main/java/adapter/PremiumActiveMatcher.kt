/*
 * Selects PremiumActiveItem entries only and ignores the list and position arguments.
 */
package adapter

import app.premium.PremiumActiveItem

internal val PremiumActiveMatcher =
        { item: Any?, _: List<Any>, _: Int -> item is PremiumActiveItem }

/*
 * Selects RestorePurchaseItem entries only and ignores the list and position arguments.
 */
package adapter

import app.premium.RestorePurchaseItem

internal val SectionItemMatcher =
    { item: Any?, _: List<Any>, _: Int -> item is RestorePurchaseItem }

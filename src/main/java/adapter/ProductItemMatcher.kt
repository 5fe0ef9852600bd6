/*
 * Selects ProductInfoItem entries only and ignores the list and position arguments.
 */
package adapter

import app.premium.ProductInfoItem

internal val ProductItemMatcher =
    { item: Any?, _: List<Any>, _: Int ->
        item is ProductInfoItem
    }

/*
 * List row pairing a Product with its price text and purchased, trial and expired flags for
 * item_product_info.
 */
package app.premium

import app.project.model.Product
import app.views.ListItem
import ru.cylara.R

class ProductInfoItem(
    val product: Product,
    val price: String,
    val isPurchased: Boolean,
    val isTrial: Boolean,
    val isExpired: Boolean
) : ListItem {
    override val layoutRes: Int = R.layout.item_product_info
}

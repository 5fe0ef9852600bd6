/*
 * List row holding a premium title, subtitle and active flag, drawn with item_premium_active.
 */
package app.premium

import app.views.ListItem
import ru.cylara.R

class PremiumActiveItem(
    val title: String,
    val subtitle: String,
    val isActive: Boolean
) : ListItem {
    override val layoutRes: Int = R.layout.item_premium_active
}

/*
 * Produces the per-bind callback for the active-subscription row. One text gets a forever label or
 * the item title, and the other gets a formatted premium label.
 */
package adapter

import android.widget.TextView
import app.premium.PremiumActiveItem
import app.ui.bindings.MultiLayoutBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.R

internal fun AdapterDelegateViewHolder<PremiumActiveItem>.premiumActiveBinder(binding: MultiLayoutBinding): (List<Any>) -> Unit =
        {
            (binding.trailing as TextView).text = if (item.isActive) context.getString(R.string.forever_purchase) else item.title
            (binding.label as TextView).text = when {
                // The check ignores case: a subtitle "Pro Yearly" becomes "pro yearly" and picks
                // pro_premium, while a subtitle without "pro" picks business_premium.
                item.subtitle.lowercase().contains("pro") -> context.getString(R.string.pro_premium)
                else -> context.getString(R.string.business_premium)
            }.let { premium -> context.getString(R.string.premium_active, premium) }
        }

/*
 * Sets up the active-subscription row at creation: it finds productActive, then productActiveTime,
 * builds a MultiLayoutBinding around the LinearLayout root and registers premiumActiveBinder for
 * every bind.
 */
package adapter

import android.widget.LinearLayout
import android.widget.TextView
import app.premium.PremiumActiveItem
import app.ui.bindings.MultiLayoutBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.R
import views.ViewLookup

internal val PremiumActiveDelegate: AdapterDelegateViewHolder<PremiumActiveItem>.() -> Unit = delegate@{
    // Looks up the item views; the first missing one is reported by its resource name
    var missingId = R.id.productActive
    val productActive = ViewLookup.findChildViewById(itemView, R.id.productActive) as TextView?
    if (productActive != null) {
        missingId = R.id.productActiveTime
        val productActiveTime = ViewLookup.findChildViewById(itemView, R.id.productActiveTime) as TextView?
        if (productActiveTime != null) {
            // Reached only after both lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            val root = itemView as LinearLayout
            val binding = MultiLayoutBinding(root, productActive, productActiveTime, root, 5)
            bind(premiumActiveBinder(binding))
            return@delegate
        }
    }
    // missingId still holds the id whose lookup failed, for example productActiveTime when only
    // the first view was found.
    val resourceName = itemView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

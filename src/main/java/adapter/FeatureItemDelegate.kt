/*
 * Sets up premium feature rows when their view holder is created. It looks up four child views in
 * a fixed order and wraps them with the ConstraintLayout root into a FilterBarBinding. It then
 * registers featureItemBinder to run on every bind. Lookup stops at the first absent view and
 * throws, so the binder never receives a null view.
 */
package adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.premium.PremiumFeatureItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.R
import ui.binding.FilterBarBinding
import views.ViewLookup

internal val FeatureItemDelegate: AdapterDelegateViewHolder<PremiumFeatureItem>.() -> Unit = delegate@{
    // Looks up the item views; the first missing one is reported by its resource name
    var missingId = R.id.businessDescription
    val businessDescription = ViewLookup.findChildViewById(itemView, R.id.businessDescription) as TextView?
    if (businessDescription != null) {
        missingId = R.id.featureDescription
        val featureDescription = ViewLookup.findChildViewById(itemView, R.id.featureDescription) as TextView?
        if (featureDescription != null) {
            missingId = R.id.featureIcon
            val featureIcon = ViewLookup.findChildViewById(itemView, R.id.featureIcon) as ImageView?
            if (featureIcon != null) {
                missingId = R.id.featureTitle
                val featureTitle = ViewLookup.findChildViewById(itemView, R.id.featureTitle) as TextView?
                if (featureTitle != null) {
                    // The root cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    val binding = FilterBarBinding(
                        itemView as ConstraintLayout, businessDescription, featureDescription, featureIcon, featureTitle, 2
                    )
                    bind(featureItemBinder(binding))
                    return@delegate
                }
            }
        }
    }
    // getResourceName returns the package:id/name form, so a missing featureIcon gives a message
    // ending in id/featureIcon.
    val resourceName = itemView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

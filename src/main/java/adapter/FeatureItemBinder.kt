/*
 * Produces the per-bind callback for premium feature rows: it sets the icon and title text from
 * the item, then shows or hides two optional text views depending on whether limit and usage are
 * set.
 */
package adapter

import android.widget.ImageView
import android.widget.TextView
import app.premium.PremiumFeatureItem
import app.ui2.setVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ui.binding.FilterBarBinding

internal fun AdapterDelegateViewHolder<PremiumFeatureItem>.featureItemBinder(binding: FilterBarBinding): (List<Any>) -> Unit =
        {
            with(binding) {
                (secondary as ImageView).setImageResource(item.iconRes)
                (trailing as TextView).text = context.getString(item.titleRes)
                // Each branch sets visibility explicitly on every bind, so a recycled row never
                // keeps a text shown for an earlier item.
                item.limit?.let {
                    val description = divider as TextView
                    description.setVisible(true)
                    description.text = context.getString(it)
                } ?: run { (divider as TextView).setVisible(false) }

                item.usage?.let {
                    title.setVisible(true)
                    title.text = context.getString(it)
                } ?: run { title.setVisible(false) }
            }
        }

/*
 * Builds a setup block for restore-purchase rows that runs the given callback when the whole row
 * is clicked.
 */
package adapter

import app.premium.RestorePurchaseItem
import app.views.ZeroDataClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

internal fun clickableItemDelegate(listener: () -> Unit): AdapterDelegateViewHolder<RestorePurchaseItem>.() -> Unit =
        {
            itemView.setOnClickListener(ZeroDataClickListener(listener, 2))
        }

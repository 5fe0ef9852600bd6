/*
 * Shows ListItem entries, rendering TextItem rows as one-line text views and reporting each tap
 * with the item's text and payload to the callback. Updates pass through an async differ that uses
 * TextItemDiffCallback.
 */
package app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Элементарный адаптер для списков с текстовыми элементами
 */

class TextItemAdapter(
    val callback: (String, TextPayload?) -> Unit
) : AsyncListDifferDelegationAdapter<ListItem>(TextItemDiffCallback()) {

    init {
        // The layout id doubles as the view type, the same value that isForViewType matches on.
        delegatesManager.addDelegate(android.R.layout.simple_list_item_1, TextItemDelegate(callback))
    }

    /**
     * Делегат для руководства элементом
     */

    class TextItemDelegate(
        private val callback: (String, TextPayload?) -> Unit
    ) : AbsListItemAdapterDelegate<TextItem, ListItem, CallbackViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup): CallbackViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return CallbackViewHolder(view, callback)
        }

        /**
         * Matching is by layoutRes alone, not by checking for the TextItem class.
         */
        override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
            return item.layoutRes == android.R.layout.simple_list_item_1
        }

        override fun onBindViewHolder(item: TextItem, holder: CallbackViewHolder, payloads: MutableList<Any>) {
            holder.itemView.run {
                (this as TextView).text = item.text
                // The listener is replaced on every bind, so a recycled view reports the item it
                // currently shows.
                setOnClickListener { holder.callback(item.text, item.payload) }
            }
        }
    }

    /**
     * Вспомогательный класс для руководства заменой строк в списке
     */

    class TextItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(p1: ListItem, p2: ListItem): Boolean {
            if (p1 is TextItem && p2 is TextItem) {
                // Same item means equal text and the identical payload instance; equal but
                // distinct payloads count as different rows.
                if (p1.text == p2.text && p1.payload === p2.payload)
                    return true
            }
            return false
        }

        override fun areContentsTheSame(p1: ListItem, p2: ListItem): Boolean {
            // Always true, so rows matched as the same item are never rebound for content changes.
            return true
        }
    }
}

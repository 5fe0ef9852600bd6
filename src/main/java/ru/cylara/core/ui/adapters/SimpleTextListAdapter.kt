/*
 * Shows SimpleTextItem rows, each as one TextView from the platform's simple_list_item_1 layout.
 * setItems swaps the whole list and redraws every row, and a tapped row reports its own text and
 * type.
 */
package ru.cylara.core.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plain list of texts; a tap on a row passes its text and type to [onItemClick]. */
class SimpleTextListAdapter(
    private val onItemClick: (String, ItemType) -> Unit,
) : RecyclerView.Adapter<SimpleTextListAdapter.ViewHolder>() {

    /**
     * Starts empty, so nothing shows until setItems is called.
     */
    private var items: List<SimpleTextItem> = emptyList()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SimpleTextItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.text
        // The listener is set again on each bind, so a recycled row reports its current item.
        holder.textView.setOnClickListener { onItemClick(item.text, item.type) }
    }
}

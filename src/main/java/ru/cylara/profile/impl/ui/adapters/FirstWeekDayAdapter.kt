/*
 * Shows a list of single-selection rows, each a label and a radio button. Assigning items redraws
 * the whole list. A tap on a row checks that row's radio button and passes the item's id to the
 * callback, which decides what happens next.
 */
package ru.cylara.profile.impl.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.SingleSelectionItem
import ru.cylara.databinding.ItemStatusBinding

/** The week days to choose from; a tap on a row passes its id to [callback]. */
class FirstWeekDayAdapter(private val callback: (Int) -> Unit) :
    RecyclerView.Adapter<FirstWeekDayAdapter.ViewHolder>() {

    var items: List<SingleSelectionItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The whole list is replaced, so notifyDataSetChanged rebinds every row from the new
            // isSelected values.
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemStatusBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            statusLabel.text = item.title
            statusRadioBtn.isChecked = item.isSelected
            root.setOnClickListener {
                // Only this row's radio button is checked here; the other rows stay checked until
                // a new items list is assigned and rebinds them.
                statusRadioBtn.isChecked = true
                callback(item.id)
            }
        }
    }
}

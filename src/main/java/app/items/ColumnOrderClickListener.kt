package app.items

import android.view.View
import app.ui.items.ProjectStatusItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/** A column-order row: reports the row item's position, read when the click happens. */
class ColumnOrderClickListener(
    private val callback: ItemSelectionListener,
    private val holder: AdapterDelegateViewHolder<ProjectStatusItem>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback.onItemSelected(holder.item.position)
    }
}

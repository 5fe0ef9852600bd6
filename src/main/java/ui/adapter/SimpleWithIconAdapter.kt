/*
 * Shows LaunchItem entries as rows with a grayscale icon and a title, and sends row clicks to an
 * ItemClickListener. The Intent callback is handed to each view holder when it is created and is
 * not used by the adapter itself.
 */
package ui.adapter

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.launcher.LaunchItem
import ru.cylara.R
import ui.holder.SimpleWithIconViewHolder
import ui.listener.ItemClickListener

class SimpleWithIconAdapter(
    private val items: List<LaunchItem>,
    private val callback: (Intent) -> Unit,
) : RecyclerView.Adapter<SimpleWithIconViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleWithIconViewHolder {

        return SimpleWithIconViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_simple_with_icon, parent, false),
            callback,
        )
    }

    override fun onBindViewHolder(
        holder: SimpleWithIconViewHolder,
        position: Int,
    ) {
        val item = items[position]

        // Show the icon in grayscale
        val matrix = ColorMatrix()
        // A saturation of 0 maps every colour to its gray level. This matrix is rebuilt on every
        // bind.
        matrix.setSaturation(0f)

        val filter = ColorMatrixColorFilter(matrix)
        // The filter is set on the item's own drawable, so that same drawable object stays gray
        // wherever else it is shown. A null icon is skipped.
        item.icon?.colorFilter = filter

        holder.icon.setImageDrawable(item.icon)
        holder.title.text = item.title
        // A new listener is built on each bind with the constant 1 and this item. It replaces the
        // listener left from the row's previous item.
        holder.itemView.setOnClickListener(
            ItemClickListener(holder, 1, item),
        )
    }
}

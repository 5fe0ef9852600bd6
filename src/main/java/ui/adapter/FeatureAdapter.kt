/*
 * Binds a fixed list of StartItem entries to item_feature rows in a RecyclerView. Each row gets an
 * illustration chosen by the item's id. Its title and description are shown only when they are not
 * blank.
 */
package ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.project.model.StartItem
import coil.load
import ru.cylara.R
import ui.holder.FeatureViewHolder

class FeatureAdapter(
    private val items: List<StartItem>,
) : RecyclerView.Adapter<FeatureViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * attachToRoot is false, so RecyclerView adds the view itself; parent only supplies the layout
     * parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {

        return FeatureViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = items[position]

        // Item type selects the illustration; unknown types show none
        val resId = when (item.id) {
            1 -> R.drawable.img_feature_welcome
            2 -> R.drawable.img_feature_notebook
            3 -> R.drawable.img_feature_sticker
            4 -> R.drawable.img_feature_notes
            5 -> R.drawable.img_feature_final
            else -> null
        }

        // For an id outside 1 to 5, drawable stays null, and load is still called with it. Every
        // bind therefore issues a new request for the image view.
        val drawable: Drawable? = resId?.let { ContextCompat.getDrawable(holder.itemView.context, it) }
        holder.binding.image.load(drawable)

        // Both branches set visibility because rows are recycled. A row hidden for a blank title
        // must be shown again when it is rebound to an item with text. isBlank also counts a
        // whitespace-only title such as "  " as empty, so that title is hidden.
        if (item.title.isBlank()) {
            holder.binding.name.isGone = true
        } else {
            holder.binding.name.isGone = false
            holder.binding.name.text = item.title
        }

        // The same recycling rule applies to the description view.
        if (item.description.isBlank()) {
            holder.binding.description.isGone = true
        } else {
            holder.binding.description.isGone = false
            holder.binding.description.text = item.description
        }
    }
}

package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cylara.databinding.ItemFeatureBinding

/**
 * A page of the welcome carousel (item_feature).
 */
class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ItemFeatureBinding = ItemFeatureBinding.bind(view)
}

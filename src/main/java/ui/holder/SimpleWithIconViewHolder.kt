package ui.holder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cylara.R

/**
 * A row of an icon and a title (item_simple_with_icon); callback gets the chosen row's intent.
 */
class SimpleWithIconViewHolder(
    view: View,
    val callback: (Intent) -> Unit,
) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.icon)!!
    val title: TextView = view.findViewById(R.id.title)!!
}

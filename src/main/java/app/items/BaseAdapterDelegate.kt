package app.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A list-item adapter delegate whose rows are created for the RecyclerView that shows them (the
 * base of the team member and empty calendar day rows).
 */
abstract class BaseAdapterDelegate<I : T, T, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<I, T, VH>() {

    /** Creates the row's holder for the list [parent]. */
    abstract fun onCreateViewHolder(parent: RecyclerView): VH

    override fun onCreateViewHolder(parent: ViewGroup): VH = onCreateViewHolder(parent as RecyclerView)
}

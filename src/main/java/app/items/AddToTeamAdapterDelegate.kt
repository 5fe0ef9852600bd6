/*
 * Adapter delegate that claims rows whose layout resource is item_add_to_team and creates an
 * AddToTeamViewHolder for them, handing each holder the callback given to the constructor.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.AddToTeamItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R
import ui.AddToTeamViewHolder

class AddToTeamAdapterDelegate(
    val callback: AddToTeamViewHolder.Callback
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    /**
     * Every item given to this adapter must be a ListItem, because this unchecked cast throws
     * ClassCastException for any other type.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int) =
        (item as ListItem).layoutRes == R.layout.item_add_to_team

    /**
     * The view is inflated with attachToRoot false, so RecyclerView adds it itself, while the
     * parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddToTeamViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_to_team, parent, false),
            callback
        )
    }

    override fun onBindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val modelView = item as AddToTeamItem
        val viewHolder = viewHolder as AddToTeamViewHolder
    }
}

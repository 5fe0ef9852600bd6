package selectable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklist.SelectObserver
import ru.cylara.databinding.ItemTaskUserSelectableBinding

/**
 * A user row of the selection list (item_task_user_selectable); a tap reports the user's id.
 */
class UserSelectableItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemTaskUserSelectableBinding.bind(view)

    interface Listener : SelectObserver
}

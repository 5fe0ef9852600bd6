package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The "show completed tasks" row: a tap asks the list to show its completed tasks again.
 */
class CompletedTasksViewHolder(view: View, listener: Listener) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onReset()
    }

    init {
        view.setOnClickListener { listener.onReset() }
    }
}

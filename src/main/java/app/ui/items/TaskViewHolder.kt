/*
 * A drag-enabled holder for a task row, bound with TaskStateZoomedBinding once at construction.
 * Primary and disabled text colors are resolved at that point too, and taskNameView is fetched by
 * R.id.taskName in init. R.id.itemLayout and true go to the drag adapter's ViewHolder constructor.
 */
package app.ui.items

import android.view.View
import android.widget.TextView
import app.checklist.NotificationListener
import app.ui.bindings.TaskStateZoomedBinding
import com.woxthebox.draglistview.DragItemAdapter
import compat.ColorHelper
import ru.cylara.R

class TaskViewHolder(
	view: View,
	val callback: NotificationListener
) : DragItemAdapter.ViewHolder(view, R.id.itemLayout, true) {

	val binding: TaskStateZoomedBinding = TaskStateZoomedBinding.bind(view)
	val primaryTextColor: Int = ColorHelper.ColorResolver.getColor(view.context, R.color.text_primary)
	val disabledTextColor: Int = ColorHelper.ColorResolver.getColor(view.context, R.color.text_disabled)
	val taskNameView: TextView

	init {
		taskNameView = view.findViewById(R.id.taskName)
	}

    companion object {
        const val NO_FLAGS = 0
    }
}

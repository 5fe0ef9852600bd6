/*
 * A drag-enabled holder for a task row that binds the view with TaskItemBinding once and resolves
 * three text colors when constructed, so binding code can switch colors without further lookups.
 * R.id.itemLayout and true go to the drag adapter's ViewHolder constructor.
 */
package app.ui.items

import android.view.View
import app.checklist.NotificationCallbacks
import app.ui.bindings.TaskItemBinding
import com.woxthebox.draglistview.DragItemAdapter
import compat.ColorHelper
import ru.cylara.R

class ChecklistAddViewHolder(
	view: View, val callback: NotificationCallbacks) : DragItemAdapter.ViewHolder(view, R.id.itemLayout, true) {

	val binding: TaskItemBinding = TaskItemBinding.bind(view)
	val disabledTextColor: Int = ColorHelper.ColorResolver.getColor(view.context, R.color.contained_button_text_color_disabled)
	val primaryTextColor: Int = ColorHelper.ColorResolver.getColor(view.context, R.color.text_primary)
	val disabledColor: Int = ColorHelper.ColorResolver.getColor(view.context, R.color.text_disabled)
}

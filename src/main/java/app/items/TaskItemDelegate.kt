/*
 * Adapter delegate for full task rows. It is matched by layout resource and inflates the row into
 * a ChildListFragment holder that carries the callback, the swipe binder and the display options.
 * A full bind redraws everything: swipe state, status, name, indicator icons, assignee,
 * state-based colors and animation, plan date and click listeners. A partial bind treats the first
 * payload as a list of field-name strings and refreshes only the matching views; unknown names are
 * skipped.
 */
package app.items

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import swipe.SwipeViewBinder
import app.tasks.ui.ActionClickListener
import app.time.DateTime
import app.ui.ChildListFragment
import app.ui.items.TaskDetailsItem
import app.views.ListItem
import ru.cylara.R
import ru.cylara.core.ui.model.RepeatType

class TaskItemDelegate(
	private val callback: ChildListFragment.Callback,
	private val listener: SwipeViewBinder? = null,
	private val name: String? = null,
	private val colorSettings: DateTime? = null,
	private val flag : Boolean = false
) : BaseAdapterDelegate<TaskDetailsItem, ListItem, ChildListFragment>() {

	override fun onCreateViewHolder(parent: RecyclerView): ChildListFragment {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_details, parent, false)

		return ChildListFragment(callback,
								 listener,
			name,colorSettings,flag,
			view
		)
	}

	override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
		return item.layoutRes == R.layout.item_task_details
	}

	override fun onBindViewHolder(
		item: TaskDetailsItem,
		holder: ChildListFragment,
		payloads: MutableList<Any>,
	) {
		// Empty payloads mean a full bind. Otherwise only payloads[0] is checked, and only when it
		// is a List, so any other payload shape leaves the row as it is.
		if (payloads.isEmpty()) {
			val binding = holder.binding
			binding.swipeLayout.setSwipeEnabled(!holder.swipeDisabled)

			// swipeBinder may be null, in which case the row is not registered for swipe handling.
			holder.swipeBinder?.bind(holder.itemView, holder.adapterPosition)

			val dimmed = item.isDisabled
			// Disabled items show a status recomputed with planDay = false instead of their stored
			// state.
			val status = if (!dimmed) {
				item.state
			} else {
				item.resolveItemStatus(planDay = false)
			}

			binding.taskState.setState(status)

			val task = item.task
			val doneColor = holder.doneTextColor
			val name = task.name

			// задаём имя задачи
			binding.taskName.text = name

			binding.iconDescription.visible(!task.description.isBlank())
			binding.iconAttachments.visible(item.hasAttachments)

			binding.iconChecklist.visible(item.hasSubtasks())

			// если есть повторения
			// отображаем иконку
			binding.iconRepeatingTask.visible(item.hasRepeat())

			holder.bindAssignee(item)

			val dateTextView = binding.taskDate
			val textView = binding.taskName
			val deleteButton = binding.taskDeleteButton
			val animView = binding.taskStateAnimView

			// цвета и анимация зависят от исходного состояния задачи
			when (item.state.ordinal) {
				// Ordinal 5 gets the done text color and a tinted delete icon; the animation is
				// left as it was.
				5 -> {
					textView.setTextColor(doneColor)
					deleteButton.setColorFilter(holder.filterColor, PorterDuff.Mode.MULTIPLY)
				}
				// Ordinal 0 keeps normal colors only for a repeating task without a fact date and
				// otherwise uses done colors. In both cases the animation is reversed and parked
				// at frame 10.
				0 -> {
					if (item.hasRepeat() && item.factDate == null) {
						textView.setTextColor(holder.textColor)
						deleteButton.setColorFilter(0)
					} else {
						textView.setTextColor(doneColor)
						deleteButton.setColorFilter(holder.filterColor, PorterDuff.Mode.MULTIPLY)
					}

					// Forces a negative speed: 1.5 becomes -1.5, and -1.5 stays -1.5.
					animView.speed = if (animView.speed > 0) -animView.speed else animView.speed

					animView.frame = 10
				}
				else -> {
					textView.setTextColor(holder.textColor)
					deleteButton.setColorFilter(0)

					// Forces a positive speed and rewinds to frame 0: -1.5 becomes 1.5, so a
					// holder reused from an ordinal-0 row plays forward again.
					animView.speed = if (animView.speed > 0) animView.speed else -animView.speed

					animView.frame = 0
				}
			}

			holder.bindPlanDate(item)
			// Each full bind creates new listeners for the date text, the date button and the
			// whole row, all built with the current item.
			dateTextView.setOnClickListener(TaskClickListener(holder, 6, item))

			binding.taskDateButton.setOnClickListener(TaskDateClickListener(holder, item, 1))

			binding.taskView.setOnClickListener(ActionClickListener(item, binding, holder, 8))

		} else if (payloads[0] is List<*>) {
			val binding = holder.binding
			val task = item.task
			(payloads[0] as List<*>).forEach { payload ->
				if (payload is String && payload == "task_name") {
					binding.taskName.text = task.name
				} else if (payload is String && payload == "assignee_url" ||
						   payload is String && payload == "assignee_id"
				) {
					// Either assignee key leads to the same assignee rebind.
					holder.bindAssignee(item)
				} else if (payload is String && payload == "description") {
					binding.iconDescription.visibility =
						if (!task.description.isBlank()) View.VISIBLE else View.GONE
				} else if (payload is String && payload == "has_checklist") {
					binding.iconChecklist.visible(item.hasSubtasks())
				} else if (payload is String && payload == "plan_date") {
					holder.bindPlanDate(item)
				} else if (payload is String && payload == "has_attachment") {
					binding.iconAttachments.visible(item.hasAttachments)
				} else if (payload is String && payload == "repeat_id") {
					// Unlike the full bind, which uses hasRepeat(), this check compares
					// repeatTypeId with RepeatType.NEVER.
					binding.iconRepeatingTask.visible(task.repeatTypeId != RepeatType.NEVER.typeId)
				}
			}
		}
	}

}

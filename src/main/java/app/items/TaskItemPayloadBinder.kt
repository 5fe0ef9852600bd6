/*
 * Builds the bind routine for a task row. Given a listener, a swipe helper and three colors, it
 * returns a function that is called with the payload list. A non-empty payload is read as a list
 * of changed field names, and only the matching views are refreshed. An empty payload rebinds the
 * whole row: swipe state, status, icons, assignee image, text colors, the animation view, the date
 * and every click listener. Both paths read the holder's current binding and item rather than
 * capturing them.
 */
package app.items

import android.graphics.PorterDuff
import android.view.View
import app.dates.dateInfo
import app.tasks.status.resolveItemStatus
import app.tasks.ui.ActionClickListener
import app.tasks.ui.ItemState
import app.ui.bindings.TaskItemBinding2
import app.ui.items.TaskDetailsItem
import app.ui.listeners.ItemClickListener
import app.ui.navigation.isRepeat
import app.ui2.setVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cylara.core.ui.model.RepeatType
import swipe.SwipeViewBinder

val TaskItemPayloadBinder: AdapterDelegateViewBindingViewHolder<TaskDetailsItem, TaskItemBinding2>.(
    listener: TaskActionListener,
    swipeHelper: SwipeViewBinder,
    filterColor: Int,
    textColor: Int,
    doneTextColor: Int
) -> (List<Any>) -> Unit = { listener, swipeHelper, filterColor, textColor, doneTextColor ->
    { payloads ->
        if (payloads.isNotEmpty()) {
            val binding = binding
            // Only the first payload is read. If it is not a List, the safe cast gives null and
            // nothing changes. Field names that match no branch are ignored.
            val item = item

            (payloads[0] as? List<*>)?.forEach { fieldName ->
                when {
                    fieldName == "task_name" -> binding.taskName.text = item.task.name
                    fieldName == "assignee_url" || fieldName == "assignee_id" -> binding.assigneeImage.bind(listener, item, binding)
                    // This follows the same rule as the full bind: blank or whitespace-only text
                    // hides the icon.
                    fieldName == "description" -> binding.iconDescription.visibility =
                        if (!item.task.description.isBlank()) View.VISIBLE else View.GONE
                    fieldName == "has_checklist" -> binding.iconChecklist.setVisible(item.hasSubtasks)
                    // A plan_date update also sets the date's click listener, as the full bind
                    // below does.
                    fieldName == "plan_date" -> {
                        val dateInfo = item.startDate.dateInfo()
                        binding.taskDate.apply {
                            // For a one-off task, done means state DONE. For a repeating task,
                            // done means a fact date is recorded, so a repeating task in state
                            // DONE with a null factDate still shows as not done.
                            isDone = if (!item.isRepeat) item.state == ItemState.DONE else item.factDate != null
                            // The three parts of dateInfo feed the tomorrow flag, the label and
                            // the date view's state, in that order.
                            isTomorrow = dateInfo.first
                            dateLabel = dateInfo.second
                            setState(dateInfo.third)
                            setOnClickListener(ItemClickListener(listener, 6, item))
                        }
                    }
                    fieldName == "has_attachment" -> binding.iconAttachments.setVisible(item.hasAttachments)
                    // Only the repeat icon changes here; it shows for any repeat type other than
                    // NEVER.
                    fieldName == "repeat_id" -> binding.iconRepeatingTask.setVisible(item.task.repeatTypeId != RepeatType.NEVER.typeId)
                }
            }
        } else {
            val binding = binding
            val root = itemView
            val itemPosition = c()
            val item = item
            val globalListener = listener
            val swipeHelper = swipeHelper

            swipeHelper.bindSwipeLayout(root, itemPosition)

            binding.taskState.setState(resolveItemStatus(item, false))

            binding.taskName.text = item.task.name
            // These visibility rules must stay identical to the payload branches above, or a
            // partial update would show a different state than a full bind.
            binding.iconDescription.setVisible(!item.task.description.isBlank())
            binding.iconAttachments.setVisible(item.hasAttachments)
            binding.iconChecklist.setVisible(item.hasSubtasks)
            binding.iconRepeatingTask.setVisible(item.task.repeatTypeId != RepeatType.NEVER.typeId)

            binding.assigneeImage.bind(globalListener, item, binding)

            val filterColor = filterColor
            val textColor = textColor
            val doneTextColor = doneTextColor
            val animView = binding.taskStateAnimView
            // This branches on the state's declaration position, so reordering the ItemState
            // constants changes which branch runs. Ordinals 0 and 5 are handled; every other
            // ordinal gets normal text, no photo tint and a forward-signed animation speed.
            when (item.state.ordinal) {
                0 -> {
                    // A repeating task with no fact date keeps the normal colors. A one-off task,
                    // or a repeating task that already has a fact date, gets the done text color
                    // and a photo tinted with MULTIPLY.
                    if (item.task.repeatTypeId != RepeatType.NEVER.typeId && item.factDate == null) {
                        binding.taskName.setTextColor(textColor)
                        binding.assigneeImage.setColorFilter(0)
                    } else {
                        binding.taskName.setTextColor(doneTextColor)
                        binding.assigneeImage.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY)
                    }
                    // This forces the speed's sign negative but keeps its size: 1.5 becomes -1.5,
                    // -1.5 stays -1.5 and 0 stays 0. Then it jumps to frame 10.
                    animView.speed = if (animView.speed > 0f) -animView.speed else animView.speed
                    animView.frame = 10
                }
                // Ordinal 5 always uses the done colors and leaves the animation view as it is.
                5 -> {
                    binding.taskName.setTextColor(doneTextColor)
                    binding.assigneeImage.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY)
                }
                else -> {
                    binding.taskName.setTextColor(textColor)
                    binding.assigneeImage.setColorFilter(0)
                    // This is the mirror of the 0 branch: the sign is forced positive (-1.5
                    // becomes 1.5) and the frame is reset to 0.
                    animView.speed = if (animView.speed > 0f) animView.speed else -animView.speed
                    animView.frame = 0
                }
            }

            val dateInfo = item.startDate.dateInfo()
            // This is the same done rule as the plan_date payload branch, so both paths mark the
            // date alike.
            val done = if (!item.isRepeat) (item.state == ItemState.DONE) else item.factDate != null
            binding.taskDate.apply {
                isDone = done
                isTomorrow = dateInfo.first
                dateLabel = dateInfo.second
                setState(dateInfo.third)

                // This uses the same listener and code as the plan_date payload branch, so the
                // date click behaves the same after a partial or a full bind.
                setOnClickListener(ItemClickListener(globalListener, 6, item))
            }

            // The delete button's listener is also given the swipe helper, not only the task
            // listener.
            val itemSwipeClickListener = ItemSwipeClickListener(swipeHelper, globalListener, item)
            binding.taskDeleteButton.setOnClickListener(itemSwipeClickListener)

            binding.taskView.setOnClickListener(ItemMenuClickListener(globalListener, item, 1))

            binding.taskStateClick.setOnClickListener(ActionClickListener(item, binding, listener, 4))
        }
    }
}

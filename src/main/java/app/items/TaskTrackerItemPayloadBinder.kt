/*
 * Builds the bind routine for a task-tracker row. Given an event listener, three colors and a
 * swipe helper (note the order differs from TaskItemPayloadBinder), it returns a function that is
 * called with the payload list. A non-empty payload is a list of changed field names and refreshes
 * only the name, assignee image, description, checklist or attachment views. An empty payload
 * rebinds the whole row: swipe state, click listeners, one DayTaskTrackerView per week day, and
 * text and photo colors chosen from the item's state.
 */
package app.items

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.checklist.DayStateClickListener
import app.tasks.status.resolveWeekDayStatus
import app.tasks.ui.DayTaskTrackerView
import app.ui.adapters.ClickDelegate
import app.ui.bindings.TaskTrackerDetailsBinding
import app.ui.items.TaskTrackerDetailsItem
import app.ui.listeners.ItemClickListener
import app.ui2.setVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import swipe.SwipeViewBinder

val TaskTrackerItemPayloadBinder:
        AdapterDelegateViewBindingViewHolder<TaskTrackerDetailsItem, TaskTrackerDetailsBinding>.(
    listener: TaskEventListener,
    filterColor: Int,
    textColor: Int,
    doneTextColor: Int,
    swipeHelper: SwipeViewBinder
) -> (List<Any>) -> Unit =
    { listener, filterColor, textColor, doneTextColor, swipeHelper ->
        { payloads ->
            if (payloads.isNotEmpty()) {
                val binding = binding
                // Only the first payload is used. A first payload that is not a List, or an
                // unknown field name, changes nothing. Unlike the task row, this row has no
                // plan_date or repeat_id case.
                val item = item

                (payloads[0] as? List<*>)?.forEach { fieldName ->
                    when {
                        fieldName == "task_name" -> binding.taskName.text = item.taskName
                        fieldName == "assignee_url" || fieldName == "assignee_id" -> binding.assigneeImage.bind(
                            listener,
                            item,
                            binding
                        )
                        // As in the full bind below, blank or whitespace-only text hides the icon.
                        fieldName == "description" -> binding.iconDescription.visibility =
                            if (!item.description.isBlank()) View.VISIBLE else View.GONE
                        fieldName == "has_checklist" -> binding.iconChecklist.setVisible(item.hasChecklist)
                        fieldName == "has_attachment" -> binding.iconAttachments.setVisible(item.hasAttachments)
                    }
                }
            } else {
                val binding = binding
                val root = itemView
                val context = root.context
                val globalListener = listener
                val item = item
                val itemPosition = c()
                val swipeHelper = swipeHelper

                swipeHelper.bindSwipeLayout(root, itemPosition)

                binding.taskName.text = item.taskName
                // Keep these rules in step with the payload branches above, so a partial update
                // matches a full bind.
                binding.iconDescription.setVisible(!item.description.isBlank())
                binding.iconAttachments.setVisible(item.hasAttachments)
                binding.iconChecklist.setVisible(item.hasChecklist)

                binding.assigneeImage.bind(globalListener, item, binding)

                binding.taskDeleteButton.setOnClickListener(ClickDelegate(swipeHelper, globalListener, item, 4))
                binding.taskView.setOnClickListener(ItemClickListener(globalListener, 7, item))

                // One LayoutParams instance is shared by every day view. Each view has
                // MATCH_PARENT in both directions with weight 1, so the days split the layout's
                // space equally along its orientation.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
                binding.daysLayout.apply {
                    // addView only appends, so without this clear a recycled row would keep the
                    // previous item's day views and gain another set on each rebind.
                    removeAllViews()
                    // An empty weekDays list leaves the layout with no children.
                    item.weekDays.forEach { day ->
                        val dayTaskTrackerView = DayTaskTrackerView(context)
                        val endDate = item.endDate
                        // The third argument is true only when endDate is non-null and the value
                        // from hd.f_2.R(hd.p_2.t()) is greater than it; a null endDate gives
                        // false. It does not depend on the day, so every day in the row gets the
                        // same value.
                        val dayTaskStatus = resolveWeekDayStatus(
                            item,
                            day,
                            endDate != null && hd.f_2.R(hd.p_2.t()) > endDate,
                            false
                        )
                        dayTaskTrackerView.bind(dayTaskStatus, day)
                        // Each day's state view gets its own listener, which holds that day and
                        // its own view.
                        dayTaskTrackerView.taskStateView.setOnClickListener(
                            DayStateClickListener(
                                item,
                                dayTaskTrackerView,
                                globalListener,
                                day,
                                1
                            )
                        )
                        dayTaskTrackerView.layoutParams = params
                        addView(dayTaskTrackerView)
                    }
                }


                // This branches on the state's declaration position. For ordinal 0, done colors
                // are used only when factDate is set; there is no repeat check here, unlike the
                // task row. Ordinal 5 always gets the done colors, and any other ordinal gets
                // normal text and no tint. This row has no animation view to adjust.
                when (item.state.ordinal) {
                    0 -> {
                        if (item.factDate != null) {
                            binding.taskName.setTextColor(doneTextColor)
                            binding.assigneeImage.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY)
                        } else {
                            binding.taskName.setTextColor(textColor)
                            binding.assigneeImage.setColorFilter(0)
                        }
                    }
                    5 -> {
                        binding.taskName.setTextColor(doneTextColor)
                        binding.assigneeImage.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY)
                    }
                    else -> {
                        binding.taskName.setTextColor(textColor)
                        binding.assigneeImage.setColorFilter(0)
                    }
                }
            }
        }
    }
